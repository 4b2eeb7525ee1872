package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The confirm dialog's default blocks: g for confirm and h for cancel. Both do nothing.
 */
public final class h extends Lambda<Unit> implements Function0<Unit> {
    public static final h g = new h();
    public static final h h = new h();

    public h() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
