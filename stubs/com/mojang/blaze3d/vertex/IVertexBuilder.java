// Stand-in for Mojang's blaze3d (not the real library): where drawn vertices go; nothing is drawn here.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
