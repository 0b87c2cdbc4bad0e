/*
 * Protobuf lite enum with one value, UNKNOWN as 0. forNumber maps wire numbers back to constants
 * and returns null for any other number. The verifier turns that null into an out-of-range answer
 * for the protobuf runtime.
 */
package com.google.android.bisto;

import com.google.protobuf.Internal;

public enum ActionInputType implements Internal.EnumLite {
    UNKNOWN(0);

    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static ActionInputType forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return TypeVerifier.INSTANCE;
    }

    ActionInputType(int value) {
        this.value = value;
    }

    /**
     * Only one instance exists, the shared INSTANCE, because the constructor is private.
     */
    private static final class TypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

        @Override
        public boolean isInRange(int number) {
            return ActionInputType.forNumber(number) != null;
        }

        private TypeVerifier() {
        }
    }
}
