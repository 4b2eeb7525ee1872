/*
 * Builds and shows a two-button confirmation dialog from a custom layout. show fills in defaults
 * for omitted arguments, checks that nothing is null and shows the dialog. It then sets the title,
 * content and button labels and attaches click listeners that carry the dialog and both callbacks.
 */
package app.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talmedex.simpletomato.R;
import com.talmedex.simpletomato.SimpleTomatoAppliction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogHelper {
    public static final ConfirmDialogHelper INSTANCE = new ConfirmDialogHelper();

    // Each set bit of mask replaces the matching argument with its default.
    public static void show(ConfirmDialogHelper helper, Context context, String title, CharSequence content, Function0<Unit> block, Function0<Unit> cancelBlock, String positiveString, String negativeString, int mask) {
        // Bit 1 is never tested, so context has no default; for example, mask 34 (2 + 32) swaps in
        // an empty title and the default confirm label.
        if ((mask & 2) != 0) {
            title = "";
        }
        if ((mask & 4) != 0) {
            content = "";
        }
        if ((mask & 8) != 0) {
            block = EmptyDialogBlock.CONFIRM;
        }
        if ((mask & 16) != 0) {
            cancelBlock = EmptyDialogBlock.CANCEL;
        }
        if ((mask & 32) != 0) {
            positiveString = "确 认";
        }
        if ((mask & 64) != 0) {
            negativeString = "取 消";
        }
        // These checks run after the defaults, so a null argument passes only when its mask bit is
        // set; otherwise checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(cancelBlock, "cancleBlock");
        Intrinsics.checkNotNullParameter(positiveString, "positiveString");
        Intrinsics.checkNotNullParameter(negativeString, "negative");
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.transparentDialog);
        // The layout is inflated with the application context; the context argument only feeds the
        // builder and the dialog style.
        View dialogView = LayoutInflater.from(SimpleTomatoAppliction.getContext()).inflate(R.layout.dialog_ensure_layout, null, false);
        Intrinsics.checkNotNullExpressionValue(dialogView, "LayoutInflater.from(Simp…sure_layout, null, false)");
        builder.setView(dialogView);
        // The dialog is shown before its views are filled, and the texts set below still appear
        // because dialogView is the very view the dialog holds.
        AlertDialog dialog = builder.show();
        TextView titleText = dialogView.findViewById(R.id.dialog_title_tv);
        // An empty title takes no space.
        titleText.setVisibility(title.length() == 0 ? View.GONE : View.VISIBLE);
        titleText.setText(title);
        TextView contentText = dialogView.findViewById(R.id.dialog_content_tv);
        // Makes link spans inside the content clickable.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(content);
        Button cancelButton = dialogView.findViewById(R.id.dialog_cancle_btn);
        cancelButton.setText(negativeString);
        // The cancel and confirm listeners get the same arguments apart from the leading 0 or 1.
        cancelButton.setOnClickListener(new ConfirmDialogClickListener(0, dialog, title, content, negativeString, cancelBlock, positiveString, block));
        Button confirmButton = dialogView.findViewById(R.id.dialog_ensure_btn);
        confirmButton.setText(positiveString);
        confirmButton.setOnClickListener(new ConfirmDialogClickListener(1, dialog, title, content, negativeString, cancelBlock, positiveString, block));
    }

    public interface ConfirmCallback {

        void onCancel(boolean value);

        void onConfirm(boolean value);

        void onDismiss(boolean value);
    }
}
