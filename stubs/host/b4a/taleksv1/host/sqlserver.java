// Stand-in for the app's order server (liste.php, upd.php): an HTTP server on this machine that
// runs the posted SQL on an in-memory H2 database (MySQL mode) made from src/main/sql/schema.sql.
// Only the tests and the start use it.
package b4a.taleksv1.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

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

    /** liste.php: each row's columns in order, each value followed by its marker [00], [01], ...
     *  upd.php: -3 on success. Either: the database's message on an error. */
    private synchronized void answer(HttpExchange ex, boolean query) throws IOException {
        String sql = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        try (Statement st = db.createStatement()) {
            if (query) {
                ResultSet rs = st.executeQuery(sql);
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next())
                    for (int c = 1; c <= columns; c++)
                        out.append(rs.getString(c) == null ? "" : rs.getString(c)).append(String.format("[%02d]", c - 1));
            } else {
                st.executeUpdate(sql);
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
