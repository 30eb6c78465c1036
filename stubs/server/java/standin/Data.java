/*
 * Part of the stand-in servers (see StandIn): reads their data file (stubs/server/data/market.txt),
 * whose format its own header describes: '@table col|col' sections of '|'-separated rows and
 * '@json name' sections of JSON text.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {

    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, List<String>> columns = new LinkedHashMap<>();
    private final Map<String, String> json = new LinkedHashMap<>();

    static Data load(Path file) throws IOException {
        Data data = new Data();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String table = null;
        String jsonName = null;
        StringBuilder jsonText = new StringBuilder();
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (line.startsWith("@")) {
                data.endJson(jsonName, jsonText);
                jsonName = null;
                table = null;
                String[] head = line.substring(1).split("\\s+", 2);
                if (head[0].equals("json")) {
                    jsonName = head[1].trim();
                    jsonText.setLength(0);
                } else {
                    table = head[0];
                    data.columns.put(table, List.of(head.length > 1 ? head[1].trim().split("\\|", -1) : new String[0]));
                    data.tables.put(table, new ArrayList<>());
                }
            } else if (jsonName != null) {
                if (!line.startsWith("#")) {
                    jsonText.append(line).append('\n');
                }
            } else if (!line.isBlank() && !line.startsWith("#")) {
                if (table == null) {
                    throw new IOException(file + ":" + (n + 1) + ": row outside a table");
                }
                List<String> cols = data.columns.get(table);
                String[] cells = line.split("\\|", -1);
                if (cells.length != cols.size()) {
                    throw new IOException(file + ":" + (n + 1) + ": " + cells.length + " cells, table " + table
                            + " has " + cols.size() + " columns");
                }
                Map<String, String> row = new LinkedHashMap<>();
                for (int c = 0; c < cells.length; c++) {
                    row.put(cols.get(c), cells[c].trim());
                }
                data.tables.get(table).add(row);
            }
        }
        data.endJson(jsonName, jsonText);
        return data;
    }

    private void endJson(String name, StringBuilder text) {
        if (name != null) {
            String t = text.toString().trim();
            Json.parse(t.replace("${base}", "https://localhost/"));
            json.put(name, t);
        }
    }

    List<Map<String, String>> table(String name) {
        return tables.getOrDefault(name, Collections.emptyList());
    }

    List<String> columns(String table) {
        return columns.getOrDefault(table, Collections.emptyList());
    }

    /** The first row of the table whose column holds the value, or null. */
    Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : table(table)) {
            if (row.get(column).equals(value)) {
                return row;
            }
        }
        return null;
    }

    List<Map<String, String>> all(String table, String column, String value) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : table(table)) {
            if (row.get(column).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    String setting(String key) {
        Map<String, String> row = find("setting", "key", key);
        return row == null ? "" : row.get("value");
    }

    /** The JSON section's text with the base URL filled in, or null. */
    String json(String name, String base) {
        String t = json.get(name);
        return t == null ? null : t.replace("${base}", base);
    }

    Iterable<String> jsonNames() {
        return json.keySet();
    }
}
