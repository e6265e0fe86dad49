/*
 * Gives typed access to the views of one caipiao_kaijian_list_item entry: seven text views, two
 * GridViews, a LinearLayout and the root itself. Inflating goes through bind, which looks up ten
 * child views by ID in a fixed order. It stops at the first one not found and turns that ID into a
 * resource name for the exception. Unlike the other fields, item is not searched for but taken
 * from the root itself, so item and getRoot() return the same RelativeLayout.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class CaipiaoKaijianListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigsmall;

  @NonNull
  public final TextView emptyNumbers;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView kaijianTime;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final GridView longHuNumbers;

  @NonNull
  public final GridView numbers;

  @NonNull
  public final TextView qihao;

  @NonNull
  public final TextView singledouble;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView zhonghe;

  private CaipiaoKaijianListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigsmall, @NonNull TextView emptyNumbers, @NonNull RelativeLayout item,
      @NonNull TextView kaijianTime, @NonNull LinearLayout layout2, @NonNull GridView longHuNumbers,
      @NonNull GridView numbers, @NonNull TextView qihao, @NonNull TextView singledouble,
      @NonNull TextView tvLoading, @NonNull TextView zhonghe) {
    this.rootView = rootView;
    this.bigsmall = bigsmall;
    this.emptyNumbers = emptyNumbers;
    this.item = item;
    this.kaijianTime = kaijianTime;
    this.layout2 = layout2;
    this.longHuNumbers = longHuNumbers;
    this.numbers = numbers;
    this.qihao = qihao;
    this.singledouble = singledouble;
    this.tvLoading = tvLoading;
    this.zhonghe = zhonghe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaipiaoKaijianListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaipiaoKaijianListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because with attach true inflate would return the parent rather than
    // this entry's RelativeLayout. Passing the parent still lets it build layout params for the
    // root.
    View root = inflater.inflate(R.layout.caipiao_kaijian_list_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaipiaoKaijianListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw,
    // with id holding the ID of the lookup that returned null.
    missingId: {
      id = R.id.bigsmall;
      TextView bigsmall = ViewBindings.findChildViewById(rootView, id);
      if (bigsmall == null) {
        break missingId;
      }

      id = R.id.empty_numbers;
      TextView emptyNumbers = ViewBindings.findChildViewById(rootView, id);
      if (emptyNumbers == null) {
        break missingId;
      }

      // No lookup is needed for item because it is the root view. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.kaijian_time;
      TextView kaijianTime = ViewBindings.findChildViewById(rootView, id);
      if (kaijianTime == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.longHuNumbers;
      GridView longHuNumbers = ViewBindings.findChildViewById(rootView, id);
      if (longHuNumbers == null) {
        break missingId;
      }

      id = R.id.numbers;
      GridView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.qihao;
      TextView qihao = ViewBindings.findChildViewById(rootView, id);
      if (qihao == null) {
        break missingId;
      }

      id = R.id.singledouble;
      TextView singledouble = ViewBindings.findChildViewById(rootView, id);
      if (singledouble == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.zhonghe;
      TextView zhonghe = ViewBindings.findChildViewById(rootView, id);
      if (zhonghe == null) {
        break missingId;
      }

      // rootView and item receive the same cast root, so a change made through one reference is
      // visible through the other.
      return new CaipiaoKaijianListItemBinding((RelativeLayout) rootView, bigsmall, emptyNumbers,
          item, kaijianTime, layout2, longHuNumbers, numbers, qihao, singledouble, tvLoading,
          zhonghe);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
