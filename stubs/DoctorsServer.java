/*
 * DoctorsServer: a small local stand-in for the app's remote doctors server, which cannot be
 * reached from here. Plain JDK 17, no dependencies; listens on 127.0.0.1 only.
 *
 *   java stubs/DoctorsServer.java PORT [DATAFILE]     (DATAFILE defaults to stubs/doctors_server.tsv)
 *
 * Runs and tests point the app's server1 at http://127.0.0.1:PORT/user/. It answers:
 *
 *   GET  /user/cappversion/                 -> [{"ID":1,"version":N}], N from the "version" line
 *   GET  /user/getdatadocsklsjflksdfjklsdf/{last}/{wilaya}/{sp}
 *        -> JSON array of the doctors with Num_doct > last, Num_sp == sp and Wilaya_doct == wilaya
 *           (wilaya 0 = every wilaya). Num_doct, Num_sp, Tel1_doct, Tel2_doct, Wilaya_doct are JSON
 *           numbers; phones are the stored digits read as an int (leading 0 dropped; empty, not a
 *           number or too large for an int -> 0). No match -> status 200 with an EMPTY body.
 *           A bad number in the path -> 400.
 *   POST /user/adddoctor/  (application/x-www-form-urlencoded, UTF-8) fields num_doct, report,
 *        Name_doct, Num_sp, Adress_doct, Tel1_doct, Tel2_doct, Email_doct, Wilaya_doct, description_doct.
 *        Missing/empty Name_doct or a bad number -> 400 {"result":"error"}.
 *        report=1 -> kept in an in-memory report list, {"result":"ok","report":1}.
 *        Otherwise kept in memory and served by the GET above under Num_doct = 1 + the highest
 *        Num_doct known (never below 6663) -> {"result":"ok","Num_doct":NEW}.
 *   Anything else -> 404. Nothing is written back to the data file.
 *
 * Data file: UTF-8, tab-separated, '#' lines are comments; "version<TAB>N", then one line per doctor:
 * Num_doct, Name_doct, Num_sp, Adress_doct, Tel1_doct, Tel2_doct, Email_doct, Wilaya_doct, description_doct.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.*;
import java.util.concurrent.Executors;

public class DoctorsServer {
    static final String[] KEYS = {"Num_doct", "Name_doct", "Num_sp", "Adress_doct", "Tel1_doct",
            "Tel2_doct", "Email_doct", "Wilaya_doct", "description_doct"};
    static final boolean[] NUMERIC = {true, false, true, false, true, true, false, true, false};
    static final Object LOCK = new Object();
    static final List<String[]> DOCTORS = new ArrayList<>();          // guarded by LOCK
    static final List<Map<String, String>> REPORTS = new ArrayList<>(); // guarded by LOCK
    static final String LIST = "/user/getdatadocsklsjflksdfjklsdf/";
    static int version;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/DoctorsServer.java PORT [DATAFILE]");
            System.exit(2);
        }
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/doctors_server.tsv");
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            try {
                if (f[0].equals("version")) { version = Integer.parseInt(f[1].trim()); continue; }
                if (f.length != 9) throw new IllegalArgumentException("expected 9 fields, got " + f.length);
                for (int c : new int[] {0, 2, 7}) Integer.parseInt(f[c].trim());
                DOCTORS.add(f);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(file + ":" + (i + 1) + ": " + e.getMessage());
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.parseInt(args[0])), 0);
        server.createContext("/", DoctorsServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("DoctorsServer on http://127.0.0.1:" + server.getAddress().getPort()
                + "/user/  version=" + version + " doctors=" + DOCTORS.size() + " from " + file);
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 200;
        String body, note = "";
        try {
            if (method.equals("GET") && path.matches("/user/cappversion/?")) {
                body = "[{\"ID\":1,\"version\":" + version + "}]";
            } else if (method.equals("GET") && path.startsWith(LIST)) {
                String[] p = path.substring(LIST.length()).split("/");
                int[] q = new int[3];
                try {
                    if (p.length != 3) throw new NumberFormatException("need last/wilaya/sp");
                    for (int i = 0; i < 3; i++) q[i] = Integer.parseInt(p[i]);
                } catch (NumberFormatException e) {
                    send(ex, 400, "{\"result\":\"error\"}", path, "bad numbers");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                int n = 0;
                synchronized (LOCK) {
                    for (String[] d : DOCTORS)
                        if (toInt(d[0]) > q[0] && toInt(d[2]) == q[2] && (q[1] == 0 || toInt(d[7]) == q[1]))
                            sb.append(n++ == 0 ? "[" : ",").append(toJson(d));
                }
                body = n == 0 ? "" : sb.append("]").toString();
                note = n + " doctor(s)";
            } else if (method.equals("POST") && path.matches("/user/adddoctor/?")) {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String[] d = new String[9];
                for (int i = 0; i < 9; i++) d[i] = form.getOrDefault(KEYS[i], "");
                boolean ok = !d[1].trim().isEmpty();
                for (String k : new String[] {"num_doct", "report", "Num_sp", "Wilaya_doct"})
                    ok &= form.getOrDefault(k, "0").trim().matches("-?\\d{1,9}");
                String edited = form.getOrDefault("num_doct", "0");
                if (!ok) {
                    status = 400; body = "{\"result\":\"error\"}"; note = "rejected";
                } else if (toInt(form.getOrDefault("report", "0")) == 1) {
                    synchronized (LOCK) { REPORTS.add(form); note = "report #" + REPORTS.size() + " on num_doct=" + edited; }
                    body = "{\"result\":\"ok\",\"report\":1}";
                } else {
                    int num = 6662;
                    synchronized (LOCK) {
                        for (String[] x : DOCTORS) num = Math.max(num, toInt(x[0]));
                        d[0] = String.valueOf(++num);
                        DOCTORS.add(d);
                    }
                    body = "{\"result\":\"ok\",\"Num_doct\":" + num + "}";
                    note = "added " + num + " (num_doct=" + edited + ")";
                }
            } else {
                status = 404; body = "";
            }
        } catch (RuntimeException e) {
            status = 500; body = ""; note = e.toString();
        }
        send(ex, status, body, path, note);
    }

    static void send(HttpExchange ex, int status, String body, String path, String note) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        System.out.println(LocalTime.now().withNano(0) + " " + ex.getRequestMethod() + " " + path
                + " -> " + status + " " + bytes.length + "B" + (note.isEmpty() ? "" : " " + note));
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** s read as an int (so "0551234567" gives 551234567); 0 when empty, not a number or too large. */
    static int toInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static String toJson(String[] d) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < 9; i++) {
            sb.append(i == 0 ? "\"" : ",\"").append(KEYS[i]).append("\":");
            if (NUMERIC[i]) { sb.append(toInt(d[i])); continue; }
            sb.append('"');
            for (char c : d[i].toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(c == '\n' ? "\\n" : c == '\r' ? "\\r" : c == '\t' ? "\\t"
                        : String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
        return sb.append("}").toString();
    }
}
