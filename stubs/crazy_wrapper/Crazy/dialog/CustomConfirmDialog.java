// Stand-in for the "Crazy" library's dialogs (crazy_wrapper), not served by any registry.
// A title, a message and one (right) or two (left + right) buttons; createDialog() shows it.
// Views are built in code. A button with no listener set just closes the dialog.
package crazy_wrapper.Crazy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomConfirmDialog {
    private final Context context;
    private Dialog dialog;
    private int btnNums = 2;
    private String title;
    private String content;
    private String leftBtnText = "取消";
    private String rightBtnText = "确定";
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = true;

    public CustomConfirmDialog(Context context) {
        this.context = context;
    }

    public void setBtnNums(int btnNums) { this.btnNums = btnNums; }
    public void setTitle(String title) { this.title = title; }
    public void setContent(String content) { this.content = content; }
    public void setLeftBtnText(String text) { this.leftBtnText = text; }
    public void setRightBtnText(String text) { this.rightBtnText = text; }
    public void setLeftBtnClickListener(View.OnClickListener listener) { this.leftListener = listener; }
    public void setRightBtnClickListener(View.OnClickListener listener) { this.rightListener = listener; }
    public void setCanceledOnTouchOutside(boolean cancel) { this.canceledOnTouchOutside = cancel; }
    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }

    /** Builds the dialog from what was set and shows it. */
    public Dialog createDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (btnNums > 1) buttons.addView(button(leftBtnText, leftListener), new LinearLayout.LayoutParams(0, -2, 1f));
        buttons.addView(button(rightBtnText, rightListener), new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private Button button(String text, final View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                else dismiss();
            }
        });
        return button;
    }
}
