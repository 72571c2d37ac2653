// Stand-in written for SkillGame, not AndEngine's code: places images in an atlas and returns
// their regions. An asset is opened under the shared base path and gives its pixel size.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		// Any path is stored here; AndEngine's factory only accepts an empty path or one ending in
		// '/', and throws IllegalArgumentException otherwise.
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas,
			IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY) {
		pBitmapTextureAtlas.addTextureAtlasSource(pTextureX, pTextureY, pSource.getTextureWidth(),
				pSource.getTextureHeight());
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, pSource.getTextureWidth(),
				pSource.getTextureHeight());
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		int[] size = readAssetSize(pContext, pAssetPath);
		pBitmapTextureAtlas.addTextureAtlasSource(pTextureX, pTextureY, size[0], size[1]);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		int[] size = readAssetSize(pContext, pAssetPath);
		pBitmapTextureAtlas.addTextureAtlasSource(pTextureX, pTextureY, size[0], size[1]);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1],
				pTileColumns, pTileRows);
	}

	private static int[] readAssetSize(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + sAssetBasePath + pAssetPath, e);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
