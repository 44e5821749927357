/*
 * Shares one set of callback bodies across eleven static instances, each fixed by a final type
 * number. getInterpolation and transform switch on type, so one object can act as both an
 * interpolator and a converter. configure, onRefresh and onEvent ignore type and behave the same
 * for every instance.
 */
package androidx.constraintlayout.core.state;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qiyukf.nimlib.d.b.h.i_2;
import com.qiyukf.nimlib.d.b.i.e_2;
import com.qiyukf.nimlib.d.c.g.l_2;
import com.qiyukf.nimlib.r.d_2;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.sentry.a.ai;
import com.qiyukf.sentry.a.av;
import com.qiyukf.sentry.android.core.w_2;
import com.qiyukf.sentry.android.core.x_2;

import net.galvoria.dqb.ui.member.UserMemberActivity;
import net.galvoria.dqb.ui.setting.SettingActivity;

import y2.Callback;

public final class b implements Interpolator, d_2.a_2, ai.a_2, SwipeRefreshLayout.OnRefreshListener, Callback {
    /**
     * Instances for type values 0 through 10; a type with no case in a switch falls to that
     * switch's default branch.
     */
    public static final b SLOT_0 = new b(0);
    public static final b SLOT_1 = new b(1);
    public static final b SLOT_2 = new b(2);
    public static final b SLOT_3 = new b(3);
    public static final b SLOT_4 = new b(4);
    public static final b SLOT_5 = new b(5);
    public static final b SLOT_6 = new b(6);
    public static final b SLOT_7 = new b(7);
    public static final b SLOT_8 = new b(8);
    public static final b SLOT_9 = new b(9);
    public static final b SLOT_10 = new b(10);
    // Selects which of the shared callback bodies this instance runs.
    public final int type;

    public b(int i) {
        this.type = i;
    }

    @Override
    public final void onEvent(int i) {
        SettingActivity.Companion companion = SettingActivity.Companion;
    }

    @Override
    public final void configure(av options) {
        w_2.b((x_2) options);
    }

    @Override
    public final float getInterpolation(float f) {
        // Only types 0 and 1 have their own Transition method; every other type, including 3 to
        // 10, uses Transition.h, so SLOT_2 and SLOT_5 interpolate identically.
        switch (this.type) {
            case 0:
                return Transition.d(f);
            case 1:
                return Transition.b(f);
            default:
                return Transition.h(f);
        }
    }

    @Override
    public final void onRefresh() {
        UserMemberActivity.refreshData();
    }

    @Override
    public final Object transform(Object obj) {
        // Types 3 to 6 each have their own conversion; types 0 to 2 and 7 to 10 cast to Long, so a
        // non-Long throws ClassCastException, while null yields "null".
        switch (this.type) {
            case 3:
                return i_2.b((com.qiyukf.nimlib.push.packet.b.c) obj);
            case 4:
                return e_2.d((com.qiyukf.nimlib.session.c) obj);
            case 5:
                return com.qiyukf.nimlib.p.d_2.a((com.qiyukf.nimlib.push.packet.b.c) obj);
            case 6:
                return l_2.g((MsgTypeEnum) obj);
            default:
                return String.valueOf((Long) obj);
        }
    }
}
