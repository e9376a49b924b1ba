// Stand-in for Mekanism's IngredientCreatorAccess: codecs and factories for chemical ingredients.
package mekanism.api.recipes.ingredients.creator;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import mekanism.api.MekanismAPI;
import mekanism.api.chemical.Chemical;
import mekanism.api.recipes.ingredients.ChemicalStackIngredient;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class IngredientCreatorAccess {
    private static final ChemicalStackCreator CHEMICAL_STACK = new ChemicalStackCreator();

    private IngredientCreatorAccess() {
    }

    public static ChemicalStackCreator chemicalStack() {
        return CHEMICAL_STACK;
    }

    public static final class ChemicalStackCreator {
        private static Chemical lookup(ResourceLocation id) {
            Chemical chemical = MekanismAPI.CHEMICAL_REGISTRY.get(id);
            if (chemical == null) {
                throw new IllegalArgumentException("Unknown chemical " + id);
            }
            return chemical;
        }

        private static final Codec<Chemical> CHEMICAL_CODEC = ResourceLocation.CODEC.comapFlatMap(id -> {
            Chemical chemical = MekanismAPI.CHEMICAL_REGISTRY.get(id);
            return chemical == null ? DataResult.error(() -> "Unknown chemical " + id) : DataResult.success(chemical);
        }, Chemical::getRegistryName);

        /** JSON {"chemical": "ns:path", "amount": n}. */
        private static final Codec<ChemicalStackIngredient> CODEC = RecordCodecBuilder.<ChemicalStackIngredient>mapCodec(instance -> instance.group(
                CHEMICAL_CODEC.fieldOf("chemical").forGetter(ChemicalStackIngredient::getChemical),
                Codec.LONG.fieldOf("amount").forGetter(ChemicalStackIngredient::getAmount)
        ).apply(instance, ChemicalStackIngredient::new)).codec();

        private static final StreamCodec<RegistryFriendlyByteBuf, ChemicalStackIngredient> STREAM_CODEC = StreamCodec.of(
                (buf, ingredient) -> {
                    buf.writeUtf(ingredient.getChemical().getRegistryName().toString());
                    buf.writeLong(ingredient.getAmount());
                },
                buf -> new ChemicalStackIngredient(lookup(ResourceLocation.parse(buf.readUtf())), buf.readLong()));

        public Codec<ChemicalStackIngredient> codec() {
            return CODEC;
        }

        public StreamCodec<RegistryFriendlyByteBuf, ChemicalStackIngredient> streamCodec() {
            return STREAM_CODEC;
        }

        public ChemicalStackIngredient from(Chemical chemical, long amount) {
            return new ChemicalStackIngredient(chemical, amount);
        }
    }
}
