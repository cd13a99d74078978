// Stand-in for Mojang's blaze3d (not the real renderer): a transform stack; nothing is drawn here.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
