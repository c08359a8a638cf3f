package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): the stored default
 * event parameters message: a long field and the parameters (n2_2). p() gives a builder (i2_2),
 * b() the bytes that are stored.
 */
public final class j2_2 {
    public long a;
    public final List<n2_2> params = new ArrayList<>();

    public static i2_2 p() {
        return new i2_2();
    }

    public static void A(long value, j2_2 message) {
        message.a = value;
    }

    j2_2 copy() {
        j2_2 copy = new j2_2();
        copy.a = a;
        copy.params.addAll(params);
        return copy;
    }

    public byte[] b() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(a);
            out.writeInt(params.size());
            for (n2_2 param : params) {
                out.writeUTF(param.name);
                out.writeUTF(String.valueOf(param.value));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
