/*
 * Cuts a texture or region into a grid of equal cells and returns them as one flat array in
 * row-major order. Every overload ends in the four-argument region version, and the three-argument
 * forms ask for all rows × cols cells.
 */
package com.s.m.future.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class JTextureHelper {
    private JTextureHelper() {
    }

    public static TextureRegion[] split(Texture texture, int rows, int cols) {
        return split(new TextureRegion(texture), rows, cols);
    }

    public static TextureRegion[] split(Texture texture, int rows, int cols, int size) {
        return split(new TextureRegion(texture), rows, cols, size);
    }

    public static TextureRegion[] split(TextureRegion textureRegion, int rows, int cols) {
        return split(textureRegion, rows, cols, rows * cols);
    }

    public static TextureRegion[] split(TextureRegion textureRegion, int rows, int cols, int size) {
        // Cell size uses integer division, so leftover pixels on the right and bottom are dropped.
        // For example, a 250×128 region with 2 rows and 4 cols gives 62×64 cells.
        TextureRegion[][] regions = textureRegion.split(textureRegion.getRegionWidth() / cols, textureRegion.getRegionHeight() / rows);
        int rowLen = regions.length;
        int colLen = regions[0].length;
        // If size is larger than the grid, the slots past the last cell stay null. If it is
        // smaller, only the first cells, read row by row, are kept.
        TextureRegion[] ret = new TextureRegion[size];
        int i = 0;
        // Flatten row by row, stopping once the requested number of frames is filled
        for (int r = 0; r < rowLen; r++) {
            for (int c = 0; c < colLen; c++) {
                i++;
                ret[i - 1] = regions[r][c];
                if (i == size) {
                    return ret;
                }
            }
        }
        return ret;
    }
}
