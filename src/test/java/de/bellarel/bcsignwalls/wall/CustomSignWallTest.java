/*
 * Checks CustomSignWall.getContent in both directions for all nine alignment pairs. It pads a
 * one-sign grid up to three by three and crops a three-by-three grid down to one cell.
 */
package de.bellarel.bcsignwalls.wall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.bellarel.bcsignwalls.wall.CustomSignWall.HORIZONTAL_ALIGNMENT;
import de.bellarel.bcsignwalls.wall.CustomSignWall.VERTICAL_ALIGNMENT;

import org.junit.jupiter.api.Test;

/**
 * The alignments in enum order LEFT, CENTER, RIGHT and TOP, CENTER, BOTTOM put the content at column
 * and row 0, 1 and 2 of a grid of three by three.
 */
public class CustomSignWallTest {

    @Test
    public void getContentPadsOneSignByEveryAlignment() {
        for (HORIZONTAL_ALIGNMENT h : HORIZONTAL_ALIGNMENT.values()) {
            for (VERTICAL_ALIGNMENT v : VERTICAL_ALIGNMENT.values()) {
                BcWallSign sign = new BcWallSign();
                BcWallSign[][] content = new CustomSignWall("w", new BcWallSign[][] { { sign } }, h, v).getContent(3, 3);
                for (int row = 0; row < 3; row++) {
                    for (int column = 0; column < 3; column++) {
                        // The sign must sit only at this cell; for example RIGHT with TOP puts it
                        // at row 0, column 2. Every other cell is padding that still has four
                        // lines.
                        boolean placed = row == v.ordinal() && column == h.ordinal();
                        assertEquals(placed, content[row][column] == sign, h + " " + v);
                        assertEquals(4, content[row][column].getLines().length);
                    }
                }
            }
        }
    }

    @Test
    public void getContentCropsThreeByThreeByEveryAlignment() {
        BcWallSign[][] grid = new BcWallSign[3][3];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                grid[row][column] = new BcWallSign();
            }
        }
        for (HORIZONTAL_ALIGNMENT h : HORIZONTAL_ALIGNMENT.values()) {
            for (VERTICAL_ALIGNMENT v : VERTICAL_ALIGNMENT.values()) {
                BcWallSign[][] content = new CustomSignWall("w", grid, h, v).getContent(1, 1);
                // Cropping keeps the cell the alignments point at, so CENTER with BOTTOM keeps
                // grid[2][1]. The returned object is that same instance.
                assertSame(grid[v.ordinal()][h.ordinal()], content[0][0], h + " " + v);
            }
        }
    }
}
