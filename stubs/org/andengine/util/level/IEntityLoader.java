// Stand-in written for SkillGame, not AndEngine's code: called for each element of a level file
// with the name it was registered under.
package org.andengine.util.level;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public interface IEntityLoader {
	IEntity onLoadEntity(String pEntityName, Attributes pAttributes);
}
