/*
 * Protobuf lite enum holding only UNKNOWN at number 0. Its verifier answers range checks by asking
 * forNumber whether the number maps to a constant.
 */
package com.google.android.bisto;

import com.google.protobuf.Internal;

public enum ChargerStatus implements Internal.EnumLite {
    UNKNOWN(0);

    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Any number but 0, negative ones included, yields null rather than an exception.
     */
    public static ChargerStatus forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ChargerStatusVerifier.INSTANCE;
    }

    ChargerStatus(int value) {
        this.value = value;
    }

    private static final class ChargerStatusVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ChargerStatusVerifier();

        @Override
        public boolean isInRange(int number) {
            return ChargerStatus.forNumber(number) != null;
        }

        private ChargerStatusVerifier() {
        }
    }
}
