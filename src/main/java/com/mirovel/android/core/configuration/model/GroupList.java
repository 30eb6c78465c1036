/*
 * Keeps an indexed list of Group entries that starts with a fixed set of built-in groups and is
 * then merged with groups read from a JSON array. Entries whose id matches a built-in group update
 * it in place, and any other entry becomes a new group appended after the built-ins. getGroup
 * never returns null, falling back to Group.EMPTY. toJSON writes every group in list order,
 * built-ins included.
 */
package com.mirovel.android.core.configuration.model;

import app.client.shared.core.util.collection.IndexedItemList;
import app.storage.JsonArrayModel;
import app.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class GroupList extends JsonArrayModel {
    /**
     * Group.EMPTY is the list's empty item, which is why fromJSON tests lookups with Group.isEmpty
     * rather than against null.
     */
    private IndexedItemList<Group> groups = new IndexedItemList<>(Group.EMPTY);

    /**
     * The order of these adds fixes the getAt indexes and the order of the array toJSON writes.
     */
    private GroupList() {
        groups.add(Group.BIST);
        groups.add(Group.BIST_ENDEKS);
        groups.add(Group.VIOP_VADELI);
        groups.add(Group.VIOP_OPSIYON);
        groups.add(Group.PARITE);
        groups.add(Group.DUNYA_BORSA_ENDEKS);
        groups.add(Group.SERBEST_PIYASA);
        groups.add(Group.MERKEZ_BANKASI_KUR);
        groups.add(Group.EMTIA);
        groups.add(Group.CBOT);
        groups.add(Group.CBOT_MINI);
        groups.add(Group.CME);
        groups.add(Group.CME_MINI);
        groups.add(Group.NASDAQ);
        groups.add(Group.COMEX);
        groups.add(Group.COMEX_MINI);
        groups.add(Group.NYMEX);
        groups.add(Group.NYMEX_MINI);
        groups.add(Group.EURONEXT);
        groups.add(Group.CFD);
        groups.add(Group.EUX);
        groups.add(Group.DJI);
        groups.add(Group.S_AND_P);
        groups.add(Group.DAX);
        groups.add(Group.PRECIOUS_METALS_SPOT_RATE);
        groups.add(Group.GOVERNMENT_BOND_YIELD);
        groups.add(Group.DEUTSCHE_VARANT);
        groups.add(Group.IS_VARANT);
        groups.add(Group.ASE);
        groups.add(Group.CSE);
        groups.add(Group.ADEX_INDEX_FUTURES);
        groups.add(Group.ADEX_INDEX_OPTIONS);
        groups.add(Group.ADEX_REV_REPO);
        groups.add(Group.ADEX_STOCK_FUTURES);
        groups.add(Group.ADEX_STOCK_OPTIONS);
        groups.add(Group.ADEX_STOCK_REPO);
    }


    public static GroupList createFromJSON(JSONArray data) throws JSONException {
        GroupList group = new GroupList();
        group.fromJSON(data);

        return group;
    }

    @Override
    public void fromJSON(JSONArray data) throws JSONException {

        for (int i = 0; i < data.length(); i++) {
            String id = data.getJSONObject(i).getString("id");
            Group group = groups.getByKey(id);
            // A new group is made when the lookup finds nothing or the id is empty; for example,
            // an element with an id not among the built-ins is appended, while one matching a
            // built-in id only overwrites that group's fields. A missing "id" key throws
            // JSONException before this test.
            if (Group.isEmpty(group) || !StringUtils.isNotEmpty((CharSequence) id)) {
                // unknown groups are added as new entries
                Group newGroup = Group.createFromJSON(data.getJSONObject(i));
                groups.add(newGroup);
            } else {
                group.fromJSON(data.getJSONObject(i));
            }

        }
    }


    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jGroup = new JSONArray();

        for (int i = 0; i < groups.count(); i++) jGroup.put(groups.getAt(i).toJSON());

        return jGroup;
    }

    public Group getGroup(String id) {
        Group group = groups.getByKey(id);
        return group != null ? group : Group.EMPTY;
    }
}
