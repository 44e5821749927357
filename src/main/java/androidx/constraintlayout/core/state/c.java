/*
 * Packs several callbacks into one class whose seventeen static instances differ only in their
 * final type number. getInterpolation and transform branch on type to choose a delegate, while
 * onEvent and onNativeInvoke do the same thing for every instance. Most transform cases take a
 * push packet argument and build a delete option or pass it to a helper; a few take a message, an
 * enum or an r_2 instead, and the rest turn the argument into a string.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import com.evbevia.lib_base.ijkplayer.VideoPlayer;
import com.qiyukf.nimlib.d.b.h.h_2;
import com.qiyukf.nimlib.d.b.h.k_2;
import com.qiyukf.nimlib.d.b.i.e_2;
import com.qiyukf.nimlib.d.c.g.m_2;
import com.qiyukf.nimlib.r.d_2;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.qiyukf.nimlib.session.r_2;
import com.qiyukf.nimlib.session.x_2;

import net.galvoria.dqb.ui.setting.SettingActivity;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import y2.Callback;

public final class c implements Interpolator, IjkMediaPlayer.OnNativeInvokeListener, d_2.a_2, Callback {

    public static final c SLOT_0 = new c(0);
    public static final c SLOT_1 = new c(1);
    public static final c SLOT_2 = new c(2);
    public static final c SLOT_3 = new c(3);
    public static final c SLOT_4 = new c(4);
    public static final c SLOT_5 = new c(5);
    public static final c SLOT_6 = new c(6);
    public static final c SLOT_7 = new c(7);
    public static final c SLOT_8 = new c(8);
    public static final c SLOT_9 = new c(9);
    public static final c SLOT_10 = new c(10);
    public static final c SLOT_11 = new c(11);
    public static final c SLOT_12 = new c(12);
    public static final c SLOT_13 = new c(13);
    public static final c SLOT_14 = new c(14);
    public static final c SLOT_15 = new c(15);
    public static final c SLOT_16 = new c(16);
    // Selects which of the shared callback bodies this instance runs.
    public final int type;

    @Override
    public final void onEvent(int i) {
        SettingActivity.Companion companion = SettingActivity.Companion;
    }

    public c(int i) {
        this.type = i;
    }

    @Override
    public final float getInterpolation(float f) {
        // Types 0, 1 and 2 each pick a different Transition method; types 3 to 16 all fall to
        // Transition.e.
        switch (this.type) {
            case 0:
                return Transition.c(f);
            case 1:
                return Transition.a(f);
            case 2:
                return Transition.g(f);
            default:
                return Transition.e(f);
        }
    }

    @Override
    public final boolean onNativeInvoke(int i, Bundle bundle) {
        int state = VideoPlayer.currentState;
        return true;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.type;
        // Type 10 skips both switches and reaches k_2.d at the end, so it also casts its argument
        // to the packet type, like types 5 to 9.
        if (i != 10) {
            switch (i) {
                // Types 5 and 6 build the same kind of MsgDeleteSelfOption from the same packet.
                case 5:
                    return new MsgDeleteSelfOption((com.qiyukf.nimlib.push.packet.b.c) obj);
                case 6:
                    return new MsgDeleteSelfOption((com.qiyukf.nimlib.push.packet.b.c) obj);
                case 7:
                    return SessionMsgDeleteOption.fromProperty((com.qiyukf.nimlib.push.packet.b.c) obj);
                case 8:
                    return h_2.b((com.qiyukf.nimlib.push.packet.b.c) obj);
                case 9:
                    return x_2.a((com.qiyukf.nimlib.push.packet.b.c) obj);
                // The nested switch is reached for types 0 to 4 and 11 to 16; only 11 to 14
                // convert, and the rest return String.valueOf, which gives "null" for null input.
                default:
                    switch (i) {
                        case 11:
                            return e_2.e((IMMessage) obj);
                        case 12:
                            return m_2.g((MsgTypeEnum) obj);
                        case 13:
                            return ((MsgTypeEnum) obj).getValue();
                        case 14:
                            return com.qiyukf.nimlib.j.b.d((r_2) obj);
                        default:
                            return String.valueOf(obj);
                    }
            }
        }
        return k_2.d((com.qiyukf.nimlib.push.packet.b.c) obj);
    }
}
