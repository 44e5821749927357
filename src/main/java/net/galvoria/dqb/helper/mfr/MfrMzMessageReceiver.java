/*
 * Reuses MeizuPushReceiver behavior unchanged, under this package's own class name.
 */
package net.galvoria.dqb.helper.mfr;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
