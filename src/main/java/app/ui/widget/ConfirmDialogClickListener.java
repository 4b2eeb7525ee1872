package app.ui.widget;

import android.app.AlertDialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener of the confirm dialog's two buttons. It dismisses the dialog, then runs the
 * cancel block for action 0 or the confirm block for action 1. The texts are
 * already on the dialog.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    public final Function0<Unit> cancelBlock;
    public final Function0<Unit> block;

    public ConfirmDialogClickListener(int action, AlertDialog dialog, String title, CharSequence content, String negativeString, Function0<Unit> cancelBlock, String positiveString, Function0<Unit> block) {
        this.action = action;
        this.dialog = dialog;
        this.cancelBlock = cancelBlock;
        this.block = block;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        if (this.action == 0) {
            this.cancelBlock.invoke();
        } else {
            this.block.invoke();
        }
    }
}
