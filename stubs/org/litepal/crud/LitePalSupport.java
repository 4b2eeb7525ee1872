// Stand-in for LitePal's LitePalSupport (not served by any registry): base class of model objects,
// persisting them through org.litepal.LitePal.
package org.litepal.crud;

import java.util.HashSet;
import java.util.Set;
import org.litepal.LitePal;

public class LitePalSupport {
    // Transient and lazily created, so serializable subclasses carry no extra state.
    private transient Set<String> fieldsToSetToDefault;

    public boolean save() {
        return LitePal.insert(this);
    }

    public int update(long id) {
        int rows = LitePal.update(this, id, defaults());
        defaults().clear();
        return rows;
    }

    public void setToDefault(String fieldName) {
        defaults().add(fieldName);
    }

    private Set<String> defaults() {
        if (fieldsToSetToDefault == null) fieldsToSetToDefault = new HashSet<>();
        return fieldsToSetToDefault;
    }
}
