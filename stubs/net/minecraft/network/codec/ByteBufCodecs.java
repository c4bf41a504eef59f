// Stand-in for the game's ByteBufCodecs.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.*;

public interface ByteBufCodecs {

    /** Seven bits a byte, low bits first; the high bit says another byte follows. */
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            buf.writeByte(rest & 0x7F | 0x80);
            rest >>>= 7;
        }
        buf.writeByte(rest);
    }, buf -> {
        int value = 0;
        // No byte limit here: the game throws past five bytes, while this keeps reading, and
        // shifts past 31 wrap.
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    });

    static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        return VAR_INT.map(byId::apply, toId::applyAsInt);
    }

    static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
        return StreamCodec.of((buf, value) -> {
            buf.writeBoolean(value.isPresent());
            value.ifPresent(present -> codec.encode(buf, present));
        }, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }

    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list(int max) {
        return codec -> StreamCodec.of((buf, values) -> {
            // The game throws EncoderException and DecoderException for an over-long list; here
            // both are IllegalArgumentException.
            if (values.size() > max) throw new IllegalArgumentException("List of " + values.size() + " is longer than " + max);
            VAR_INT.encode(buf, values.size());
            values.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            int size = VAR_INT.decode(buf);
            if (size > max) throw new IllegalArgumentException("List of " + size + " is longer than " + max);
            List<V> values = new ArrayList<>();
            for (int i = 0; i < size; i++) values.add(codec.decode(buf));
            return values;
        });
    }
}
