/*
 * Holds one string key that both callbacks forward: transform passes it and the argument cast to
 * IMMessage to l_2.f, and getInterpolation passes it and the fraction to Transition.f.
 */
package androidx.constraintlayout.core.state;

import com.qiyukf.nimlib.r.d_2;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.l_2;

public final class a_2 implements Interpolator, d_2.a_2 {
    public final String key;

    public a_2(String str) {
        this.key = str;
    }

    @Override
    public final Object transform(Object obj) {
        return l_2.f(this.key, (IMMessage) obj);
    }

    @Override
    public final float getInterpolation(float fraction) {
        return Transition.f(this.key, fraction);
    }
}
