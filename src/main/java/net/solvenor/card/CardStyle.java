package net.solvenor.card;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;

/**
 * The look of a card: a {@link DyeColor} base, followed by up to {@value #MAX_LAYERS} painted
 * {@linkplain Layer layers}, in the order they were applied. An empty {@link #base} is a blank
 * card, which can only be dyed, not painted.
 */
public record CardStyle(Optional<DyeColor> base, List<Layer> layers) {

    /**
     * This bounds both codecs. Lowering it makes stored cards with more layers fail to decode.
     */
    public static final int MAX_LAYERS = 3;

    public static final CardStyle EMPTY = new CardStyle(Optional.empty(), List.of());

    /** One pattern on top of the base, colored independently of it. */
    public record Layer(CardPattern pattern, DyeColor color) {
        public static final Codec<Layer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                CardPattern.CODEC.fieldOf("pattern").forGetter(Layer::pattern),
                DyeColor.CODEC.fieldOf("color").forGetter(Layer::color)
        ).apply(instance, Layer::new));

        /**
         * The pattern is sent as its ordinal, so both sides need the same enum order. An index
         * outside the enum throws.
         */
        public static final StreamCodec<ByteBuf, Layer> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.idMapper(i -> CardPattern.values()[i], Enum::ordinal), Layer::pattern,
                DyeColor.STREAM_CODEC, Layer::color,
                Layer::new);
    }

    /**
     * Must be assigned before of, applyTo or ensureModelData run, or they throw
     * NullPointerException.
     */
    public static Supplier<DataComponentType<CardStyle>> TYPE;

    /**
     * A missing "layers" field reads as no layers, and a missing "base" reads as a blank card.
     * More than MAX_LAYERS layers fails to decode.
     */
    public static final Codec<CardStyle> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            DyeColor.CODEC.optionalFieldOf("base").forGetter(CardStyle::base),
            Layer.CODEC.listOf(0, MAX_LAYERS).optionalFieldOf("layers", List.of()).forGetter(CardStyle::layers)
    ).apply(instance, CardStyle::new));

    /**
     * Lists longer than MAX_LAYERS are rejected on the wire as well.
     */
    public static final StreamCodec<ByteBuf, CardStyle> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.optional(DyeColor.STREAM_CODEC), CardStyle::base,
            Layer.STREAM_CODEC.apply(ByteBufCodecs.list(MAX_LAYERS)), CardStyle::layers,
            CardStyle::new);

    public static CardStyle of(ItemStack stack) {
        // A stack without the component reads as a blank card.
        return stack.getOrDefault(TYPE.get(), EMPTY);
    }

    public CardStyle withBase(DyeColor color) {
        // Re-dyeing replaces only the base. Existing layers stay in place.
        return new CardStyle(Optional.of(color), this.layers);
    }

    /** A card can take another pattern only once it has a base, and while it has room left. */
    public boolean canAddLayer() {
        return this.base.isPresent() && this.layers.size() < MAX_LAYERS;
    }

    /**
     * This does not check canAddLayer, so callers must. The copy keeps the record's list
     * immutable.
     */
    public CardStyle withLayer(CardPattern pattern, DyeColor color) {
        List<Layer> newLayers = new ArrayList<>(this.layers);
        newLayers.add(new Layer(pattern, color));
        return new CardStyle(this.base, List.copyOf(newLayers));
    }

    /**
     * Records the style on the stack twice: as the component this mod reads back, and as
     * {@link DataComponents#CUSTOM_MODEL_DATA}, with the layer pattern names as strings and the
     * colors (base first, white when undyed, then each layer) as colors.
     */
    public void applyTo(ItemStack stack) {
        // Any custom model data already on the stack is replaced. For a red base with one blue
        // star layer, colors = [red, blue] and strings = ["star"]. Layer i's color sits at colors
        // index i + 1.
        stack.set(TYPE.get(), this);

        List<Integer> colors = new ArrayList<>();
        colors.add(this.base.map(DyeColor::getTextureDiffuseColor).orElse(0xFFFFFF));
        List<String> patterns = new ArrayList<>();
        for (Layer layer : this.layers) {
            colors.add(layer.color().getTextureDiffuseColor());
            patterns.add(layer.pattern().getSerializedName());
        }
        stack.set(DataComponents.CUSTOM_MODEL_DATA,
                new CustomModelData(List.of(), List.of(), patterns, colors));
    }

    /** Fills in the model data for a stack that has a style but no model data yet. */
    public static void ensureModelData(ItemStack stack) {
        CardStyle style = stack.get(TYPE.get());
        // Existing model data is left alone, even if it no longer matches the style.
        if (style != null && !stack.has(DataComponents.CUSTOM_MODEL_DATA)) {
            style.applyTo(stack);
        }
    }

    public void addToTooltip(Consumer<Component> tooltip) {
        // An undyed card shows only this line.
        if (this.base.isEmpty()) {
            tooltip.accept(Component.translatable("tooltip.neo_tukitas.card.no_color").withStyle(ChatFormatting.GRAY));
            return;
        }

        tooltip.accept(Component.translatable("tooltip.neo_tukitas.card.base", colorName(this.base.get()))
                .withStyle(ChatFormatting.GRAY));

        for (Layer layer : this.layers) {
            tooltip.accept(Component.translatable("tooltip.neo_tukitas.card.layer",
                    layer.pattern().displayName(), colorName(layer.color()))
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    private static Component colorName(DyeColor color) {
        return Component.translatable("color.minecraft." + color.getName());
    }
}
