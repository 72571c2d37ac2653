// Stand-in written for SkillGame, not the extension's code: places an asset image in an atlas and
// reads its pixels into a mask of those whose alpha is above the threshold.
package com.makersf.andengine.extension.collisions.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.makersf.andengine.extension.collisions.pixelperfect.PixelPerfectMask;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class PixelPerfectTextureRegionFactory {
	public static PixelPerfectTextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			AssetManager pAssetManager, String pAssetPath, int pTextureX, int pTextureY, int pAlphaThreshold) {
		Bitmap bitmap;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + pAssetPath, e);
		}
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		pBitmapTextureAtlas.addTextureAtlasSource(pTextureX, pTextureY, width, height);
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		boolean[] solid = new boolean[width * height];
		for (int i = 0; i < pixels.length; i++) {
			solid[i] = (pixels[i] >>> 24) > pAlphaThreshold;
		}
		bitmap.recycle();
		return new PixelPerfectTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height,
				new PixelPerfectMask(width, height, solid));
	}
}
