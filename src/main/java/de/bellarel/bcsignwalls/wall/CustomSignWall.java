/*
 * Fits a fixed grid of signs, indexed by row and then column, into whatever size a display asks
 * for. A larger target is padded with blank signs and a smaller one is cropped, and the alignment
 * settings decide where the padding or crop falls. Blank padding signs are created fresh on each
 * call.
 */
package de.bellarel.bcsignwalls.wall;

public final class CustomSignWall extends SignWall {
	public static enum HORIZONTAL_ALIGNMENT {
		LEFT, CENTER, RIGHT
	}

	public static enum VERTICAL_ALIGNMENT {
		TOP, CENTER, BOTTOM
	}

	private HORIZONTAL_ALIGNMENT halign = HORIZONTAL_ALIGNMENT.LEFT;
	private VERTICAL_ALIGNMENT valign = VERTICAL_ALIGNMENT.TOP;
	private String name;
	/**
	 * Rows first, then columns; the width is read from row 0, so the grid needs at least one row.
	 */
	private BcWallSign[][] content;

	public CustomSignWall(String name, BcWallSign[][] content) {
		this.name = name;
		this.content = content;
	}

	public CustomSignWall(String name, BcWallSign[][] content, HORIZONTAL_ALIGNMENT halign, VERTICAL_ALIGNMENT valign) {
		this.halign = halign;
		this.valign = valign;
		this.name = name;
		this.content = content;
	}

	@Override
	public BcWallSign[][] getContent(int width, int height) {
		int hStart = 0;
		int hTrim = 0;
		int vStart = 0;
		int vTrim = 0;
		BcWallSign[][] adContent = new BcWallSign[height][width];

		// Padding shifts the grid right by hStart, and cropping skips hTrim source columns. For
		// example, 3 columns into width 7 with CENTER gives hStart 2, so target columns 2 to 4 are
		// filled. With 5 columns into width 2 and CENTER, hTrim is 1, so source columns 1 and 2
		// are used. Integer division puts any odd leftover on the right.
		if (width > content[0].length) {
			hTrim = 0;
			switch (halign) {
			case CENTER:
				hStart = (width - content[0].length) / 2;
				break;
			case LEFT:
				hStart = 0;
				break;
			case RIGHT:
				hStart = width - content[0].length;
				break;
			}
		} else {
			hStart = 0;
			switch (halign) {
			case CENTER:
				hTrim = (content[0].length - width) / 2;
				break;
			case LEFT:
				hTrim = 0;
				break;
			case RIGHT:
				hTrim = content[0].length - width;
				break;
			}
		}

		// Same scheme for rows, with any odd leftover going to the bottom.
		if (height > content.length) {
			vTrim = 0;
			switch (valign) {
			case CENTER:
				vStart = (height - content.length) / 2;
				break;
			case BOTTOM:
				vStart = height - content.length;
				break;
			case TOP:
				vStart = 0;
				break;
			}
		} else {
			vStart = 0;
			switch (valign) {
			case CENTER:
				vTrim = (content.length - height) / 2;
				break;
			case BOTTOM:
				vTrim = content.length - height;
				break;
			case TOP:
				vTrim = 0;
				break;
			}
		}

		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				// A cell is copied only if it lies past the start offset and its shifted source
				// index is still inside the grid; otherwise it gets a blank sign.
				if ((i >= hStart && i - hStart + hTrim < content[0].length) && (j >= vStart && j - vStart + vTrim < content.length)) {
					adContent[j][i] = content[j - vStart + vTrim][i - hStart + hTrim];
				} else {
					adContent[j][i] = new BcWallSign();
				}
			}
		}

		return adContent;
	}

	/**
	 * Column count of row 0.
	 */
	public int getOptimalWidth() {
		return content[0].length;
	}

	public int getOptimalHeight() {
		return content.length;
	}

	public void setContent(BcWallSign[][] content) {
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public HORIZONTAL_ALIGNMENT getHalign() {
		return halign;
	}

	public void setHalign(HORIZONTAL_ALIGNMENT halign) {
		this.halign = halign;
	}

	public VERTICAL_ALIGNMENT getValign() {
		return valign;
	}

	public void setValign(VERTICAL_ALIGNMENT valign) {
		this.valign = valign;
	}
}
