package app.ui.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The confirm dialog's default blocks: CONFIRM for confirm and CANCEL for cancel. Both do nothing.
 */
public final class EmptyDialogBlock extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyDialogBlock CONFIRM = new EmptyDialogBlock();
    public static final EmptyDialogBlock CANCEL = new EmptyDialogBlock();

    public EmptyDialogBlock() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
