// Stand-in for Minecraft (not the real game): what procedures get as their world.
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.fluid.Fluid;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.storage.IWorldInfo;

public interface IWorld extends IWorldReader, IWorldWriter {
	/** getRandom */
	default java.util.Random func_201674_k() {
		return this instanceof World ? ((World) this).field_73012_v : new java.util.Random();
	}

	/** The day time: time does not pass here, so it stays the first morning. */
	default long func_241851_ab() {
		return 0;
	}

	/** The entities of that class inside the box (a null filter takes them all). */
	<T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter);

	/** getWorldInfo */
	IWorldInfo func_72912_H();

	/** getPendingFluidTicks */
	ITickList<Fluid> func_205219_F_();
}
