// Stand-in for the app's order server (liste.php, upd.php): an HTTP server on this machine that
// runs the posted SQL, with the posted values bound to its ? marks, on an in-memory H2 database
// (MySQL mode) made from src/main/sql/schema.sql.
// Only the tests and the start use it.
package b4a.taleksv1.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class sqlserver {
    private final HttpServer server;
    private final Connection db;

    /** Listens at the host and port of address, such as the app's server setting. */
    public sqlserver(String address) throws Exception {
        db = DriverManager.getConnection("jdbc:h2:mem:;MODE=MySQL");
        try (Statement st = db.createStatement()) {
            for (String sql : Files.readString(Path.of("src/main/sql/schema.sql")).replaceAll("--[^\n]*", "").split(";"))
                if (!sql.isBlank()) st.execute(sql);
        }
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/liste.php", ex -> answer(ex, true));
        server.createContext("/upd.php", ex -> answer(ex, false));
        server.start();
    }

    /** The request is a form: sql, the statement, then a p for each of its ? marks, in order.
     *  liste.php: each row's columns in order, each value followed by its marker [00], [01], ...
     *  upd.php: -3 on success. Either: the database's message on an error. */
    private synchronized void answer(HttpExchange ex, boolean query) throws IOException {
        String sql = "";
        List<String> values = new ArrayList<>();
        for (String field : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            String value = URLDecoder.decode(pair.length > 1 ? pair[1] : "", StandardCharsets.UTF_8);
            if (pair[0].equals("sql")) sql = value;
            else if (pair[0].equals("p")) values.add(value);
        }
        StringBuilder out = new StringBuilder();
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) st.setString(i + 1, values.get(i));
            if (query) {
                ResultSet rs = st.executeQuery();
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next())
                    for (int c = 1; c <= columns; c++)
                        out.append(rs.getString(c) == null ? "" : rs.getString(c)).append(String.format("[%02d]", c - 1));
            } else {
                st.executeUpdate();
                out.append("-3");
            }
        } catch (SQLException e) {
            out.append(e.getMessage());
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    public void stop() throws SQLException {
        server.stop(0);
        db.close();
    }
}
