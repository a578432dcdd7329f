package com.welnoren.remoteall.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Extends the password method only to reuse its other behavior; getTransformation is the sole
 * override.
 */
public class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {

    // Shows the text unmasked while keeping the password-style input type.
    @Override
    public CharSequence getTransformation(CharSequence mSource, View view) {
        return mSource;
    }
}
