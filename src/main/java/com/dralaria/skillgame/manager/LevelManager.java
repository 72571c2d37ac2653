/*
 * Parses a level XML asset under game/ into a list of Child records holding each shape's type,
 * position, size and rotation. The two registered handlers share the childList field: the level
 * element starts a fresh list and every child element appends to it.
 */
package com.dralaria.skillgame.manager;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.game.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

public class LevelManager {

	private SkillGame skillGame;
	private ArrayList<Child> childList;

	public LevelManager(SkillGame skillGame) {
		this.skillGame = skillGame;
	}

	public ArrayList<Child> loadLevel(final String pLevelID) {
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("game/");

		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				childList = new ArrayList<Child>();
				// Returning null attaches no entity, so the loader serves only to read attributes.
				return null;
			}
		});

		levelLoader.registerEntityLoader("child", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				Child child = new Child();
				// A missing attribute falls back to an empty type or to 0.
				child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
				child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
				child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
				child.setWidth(SAXUtils.getFloatAttribute(pAttributes, "width", 0));
				child.setHeight(SAXUtils.getFloatAttribute(pAttributes, "height", 0));
				child.setRotation(SAXUtils.getFloatAttribute(pAttributes, "rotation", 0));
				// Relies on the level element having created the list before any child element is
				// read.
				childList.add(child);
				return null;
			}
		});
		try {
			levelLoader.loadLevelFromAsset(skillGame.getAssets(), pLevelID);
		} catch (IOException e) {
			// On a read failure the error is only logged, and whatever list the field already
			// holds is returned, which is null on a first call.
			Debug.e(e);
		}
		return childList;
	}
}
