package app.proto;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

/** Resolves {@link Code} values by their wire number. */
public final class CodeEnumMap implements Internal.EnumLiteMap{
    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        // Numbers with no Code constant give null.
        return Code.forNumber(number);
    }
}
