// Stand-in for Mekanism's IngredientCreatorAccess: chemical ingredient codecs.
package mekanism.api.recipes.ingredients.creator;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import mekanism.api.MekanismAPI;
import mekanism.api.chemical.Chemical;
import mekanism.api.recipes.ingredients.ChemicalStackIngredient;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class IngredientCreatorAccess {
    private static final Codec<Chemical> CHEMICAL_CODEC = ResourceLocation.CODEC.comapFlatMap(id -> {
        Chemical chemical = MekanismAPI.CHEMICAL_REGISTRY.get(id);
        return chemical == null ? DataResult.error(() -> "Unknown chemical " + id) : DataResult.success(chemical);
    }, Chemical::getRegistryName);
    private static final ChemicalStackCreator CHEMICAL_STACK = new ChemicalStackCreator(
            RecordCodecBuilder.<ChemicalStackIngredient>mapCodec(instance -> instance.group(
                    CHEMICAL_CODEC.fieldOf("chemical").forGetter(ChemicalStackIngredient::chemical),
                    Codec.LONG.fieldOf("amount").forGetter(ChemicalStackIngredient::amount)
            ).apply(instance, ChemicalStackIngredient::new)).codec(),
            StreamCodec.of((buf, ingredient) -> {
                buf.writeUtf(ingredient.chemical().getRegistryName().toString());
                buf.writeLong(ingredient.amount());
            }, buf -> new ChemicalStackIngredient(MekanismAPI.CHEMICAL_REGISTRY.get(ResourceLocation.parse(buf.readUtf())), buf.readLong())));

    public static ChemicalStackCreator chemicalStack() { return CHEMICAL_STACK; }

    public record ChemicalStackCreator(Codec<ChemicalStackIngredient> codec, StreamCodec<RegistryFriendlyByteBuf, ChemicalStackIngredient> streamCodec) {
    }
}
