// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

/** A stack's potion is kept by name in its tag. */
public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", potion.getName());
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        String name = stack.m_41783_() == null ? "" : stack.m_41783_().m_128461_("Potion");
        // Any other name gives empty.
        return name.equals(Potions.f_43582_.getName()) ? Potions.f_43582_ : Potions.f_43598_;
    }
}
