package net.lucode.hackware.magicindicator.buildins;

import android.animation.ArgbEvaluator;

/** Stand-in (see MagicIndicator): a colour between two, by fraction. */
public final class ArgbEvaluatorHolder {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private ArgbEvaluatorHolder() {
    }

    public static int eval(float fraction, int startValue, int endValue) {
        return (Integer) EVALUATOR.evaluate(fraction, startValue, endValue);
    }
}
