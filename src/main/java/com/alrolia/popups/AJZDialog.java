/*
 * Builds a plain alert without a layout file. Builder collects the title, message, gravity,
 * cancelability and button texts with their listeners, and create lays them out in code as a white
 * vertical column of title, message and a row of buttons. A part whose text was never set, or was
 * set to null, is left out, but the button row is always added, even when empty. show is create
 * followed by Dialog.show.
 */
package com.alrolia.popups;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: a title, a message (links in it can be tapped) and up to two buttons. A button
 * dismisses the dialog, after its listener (if any) has heard of the click.
 */
public class AJZDialog extends Dialog {

    /**
     * Package-private, so dialogs come from the Builder; the no-title feature is requested here,
     * before any content is set, which the window requires.
     */
    AJZDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * Cancelable unless told otherwise, so the back key closes the dialog by default.
         */
        private boolean cancelable = true;
        private String title;
        private CharSequence message;
        /**
         * The message is centred unless setGravity says otherwise.
         */
        private int gravity = Gravity.CENTER;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Where the message sits in its box, as in {@link TextView#setGravity(int)}. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * A button without a listener still closes the dialog when tapped.
         */
        public Builder setNegativeButton(String text) {
            return setNegativeButton(text, null);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AJZDialog create() {
            AJZDialog dialog = new AJZDialog(context);
            dialog.setCancelable(cancelable);
            // 20dp in pixels for this screen. The sides and top take all of it, the message takes
            // half above and half below, and the bottom takes none, so the buttons reach the lower
            // edge.
            int padding = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, 0);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(0xFF222222);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(0xFF444444);
                messageView.setGravity(gravity);
                // LinkMovementMethod makes URL spans in a Spanned message respond to taps; a plain
                // String carries no spans to tap.
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                messageView.setPadding(0, padding / 2, 0, padding / 2);
                root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout buttons = new LinearLayout(context);
            if (negativeText != null) {
                // Each button has zero width and weight 1, so a single button fills the row and
                // two share it equally; the negative one is added first and sits on the left.
                buttons.addView(button(dialog, negativeText, 0xFF666666, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, 0xFFFF3200, positiveListener, DialogInterface.BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }

        public AJZDialog show() {
            AJZDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private View button(AJZDialog dialog, String text, int color, DialogInterface.OnClickListener listener, int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setGravity(Gravity.CENTER);
            // As an alert dialog's buttons do: the listener hears of the click, then the dialog closes.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            return button;
        }

        private int dp(int value) {
            // applyDimension returns a float and the cast drops the fraction: at density 1.5, 20dp
            // is 30px and 48dp is 72px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
