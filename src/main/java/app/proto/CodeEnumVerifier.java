/*
 * Treats a wire number as valid only when Code.forNumber maps it to a constant, so unknown numbers
 * fail isInRange.
 */
package app.proto;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeEnumVerifier implements Internal.EnumVerifier{
    public static final CodeEnumVerifier INSTANCE = new CodeEnumVerifier();

    @Override
    public boolean isInRange(int number) {
        return Code.forNumber(number) != null;
    }
}
