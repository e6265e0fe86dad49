/*
 * Provides one registration form row: a text input with a themed leading icon and a hint built
 * from the field label, a required marker, and an optional tappable captcha image. The row must be
 * inflated from XML so that onFinishInflate binds the child views before setRegName, setRequire or
 * setShowVCode run, since those setters dereference the bound views. Each constructor resolves a
 * theme text color once into value, and getRegDrawableFromName reads it later to tint icons.
 * Tapping the captcha image reloads it through updateImage, but only while showVCode is true.
 */
package com.lansanex.yiboapp.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.utils.Utils;

public class RegFieldViewV7 extends LinearLayout {
    /**
     * Receives the resolved theme color; value.data is used as the icon tint, so the constructor's
     * resolveAttribute call must happen before any icon is built.
     */
    TypedValue value = new TypedValue();
    String regName;
    int isRequire;
    int validate;
    String regex;
    XEditText regValue;
    TextView txtRequire;
    ImageView vcode;
    boolean showVCode;
    String key;
    Context context;

    public RegFieldViewV7(Context context) {
        super(context);
        this.context = context;
        context.getTheme().resolveAttribute(R.attr.colorV7Text2, value, true);
    }

    public RegFieldViewV7(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        context.getTheme().resolveAttribute(R.attr.colorV7Text2, value, true);
    }

    public RegFieldViewV7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        context.getTheme().resolveAttribute(R.attr.colorV7Text2, value, true);
    }

    /**
     * Sets the icon and hint from the label. For the invite code, phone and WeChat labels, a
     * showRequire of 1 switches the hint to an optional wording. For example, ("手机", 1) first sets
     * "请输入手机" and then overwrites it with the optional phone hint.
     */
    public void setRegName(String regName, int showRequire) {
        this.regName = regName;
        regValue.setCompoundDrawables(getRegDrawableFromName(regName), null, null, null);
        if("邀请码".equals(regName) && showRequire == 1){
            regValue.setHint("请输入" + regName + ",没有可不填");
        }else{
            regValue.setHint("请输入" + regName);
            if("手机".equals(regName)&& showRequire == 1){
                regValue.setHint("请输入手机号,没有可不填");
            }else if("微信号".equals(regName) && showRequire == 1){
                regValue.setHint("请输入微信号,没有可不填");
            }
        }

    }

    public String getRegName() {
        return regName;
    }

    /**
     * Only a value of 2 makes the marker visible. Other values leave its visibility as it was, so
     * a marker that was already shown stays visible.
     */
    public void setRequire(int isRequire) {
        this.isRequire = isRequire;
        if (isRequire == 2) {
            txtRequire.setVisibility(VISIBLE);
        }
    }

    public int getIsRequire() {
        return isRequire;
    }

    /**
     * Despite the boolean-style name, this returns the raw int that setValidate stored.
     */
    public int isValidate() {
        return validate;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getRegex() {
        return this.regex;
    }

    public boolean isShowVCode() {
        return showVCode;
    }

    /**
     * Keeps the flag and the image visibility in step. GONE also removes the image's space from
     * the layout.
     */
    public void setShowVCode(boolean showVCode) {
        this.showVCode = showVCode;
        vcode.setVisibility(showVCode ? VISIBLE : GONE);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * A switch on a String throws NullPointerException when name is null. Labels that match no
     * case fall back to the account icon.
     */
    public Drawable getRegDrawableFromName(String name) {
        Drawable drawable;
        switch (name) {
            case "手机":
                drawable = getResources().getDrawable(R.drawable.new_page_phone_number_drawable);
                break;
            case "QQ":
                drawable = getResources().getDrawable(R.drawable.new_page_qq_drawable);
                break;
            case "邮箱":
                drawable = getResources().getDrawable(R.drawable.new_page_verify_code_drawable);
                break;
            case "微信号":
                drawable = getResources().getDrawable(R.drawable.new_page_wechat_drawable);
                break;
            case "验证码":
                drawable = getResources().getDrawable(R.drawable.v7_svg_vertify);
                break;
            case "邀请码":
                drawable = getResources().getDrawable(R.drawable.new_page_invite_code_drawable);
                break;
            case "真实姓名":
                drawable = getResources().getDrawable(R.drawable.new_page_account_drawable);
                break;
            case "银行卡号":
                drawable = getResources().getDrawable(R.drawable.new_page_bank_card_drawable);
                break;
            case "提款密码":
                drawable = getResources().getDrawable(R.drawable.new_page_password_drawable);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.new_page_account_drawable);
                break;
        }
        // Bounds must be set here because setCompoundDrawables draws with the drawable's existing
        // bounds, not its intrinsic size. The result is a square of icon_24dp_size on each side.
        drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.icon_24dp_size), getResources().getDimensionPixelSize(R.dimen.icon_24dp_size));
        drawable.setTint(value.data);
        return drawable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist among the inflated children, or the later calls on regValue and
        // vcode fail with a null reference.
        txtRequire = findViewById(R.id.txt_require);
        regValue = findViewById(R.id.value);
        vcode = findViewById(R.id.img_verify_code);
        vcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while the captcha is hidden or disabled, so no request is made.
                if (!isShowVCode()) {
                    return;
                }
                updateImage();
            }
        });
    }

    public String getValueString() {
        // Trims surrounding whitespace so that input made only of spaces comes back as an empty
        // string.
        return regValue.getText().toString().trim();
    }

    public void updateImage() {
        String code_url = Urls.BASE_URL + "/native/regVerifycode.do";
        if (Utils.isEmptyString(code_url)) {
            return;
        }
        GlideUrl url = UsualMethod.getGlide(context, code_url);
        // Memory and disk caching are both turned off so that each load fetches a new captcha
        // instead of showing the previous image. The placeholder is shown while loading and again
        // if the request fails.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_placeholder_picture)
                .error(R.drawable.default_placeholder_picture)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext())
                .load(url)
                .apply(requestOptions)
                .into(vcode);
    }
}
