/*
 * A stand-in for the app's scanning server (the ApiService endpoints under /accesscontrol), written
 * from the app's callers: api/ApiService, the api/model classes, ScanningInterceptor, UserManager,
 * SyncManager, ScanManager, BarcodeProcessor, DiagnosticsManager, ErrorHandler and RetrofitUtils.
 * It keeps users, accounts, events, ticket types and tickets from a JSON data file, hands out the
 * token the app sends back as "Cookie: tmauth=<token>", returns tickets as transactions on sync and
 * records the scans and diagnostics sent. It listens on 127.0.0.1 only.
 */
package com.melvobex.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Builds its state once in the constructor: it reads the data file and gives every ticket a
 * starting transaction (scanned-in if marked inside, else activated), plus a revoked one for
 * revoked tickets. All events draw transaction ids from one counter, so an event's ids rise but
 * may skip numbers. Each request goes through the synchronized handle, so requests and the public
 * test methods such as revokeTicket and setPageSize share one lock over sessions, tickets,
 * transactions and recorded scans. A token from init or account selection maps to its Session, and
 * the endpoints other than init, connection test, user, account and diagnostics also need an
 * account bound to that session. Call start before getPort or getBaseUrl, since both read the
 * running server's address.
 */
public class ScanningServer {

    public static final int DEFAULT_PORT = 8089;
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "scanning-data.json");

    // Transaction types as api/model/Transaction names them
    static final int TYPE_TICKET_ACTIVATED = 1;
    static final int TYPE_TICKET_DELETED = 2;
    static final int TYPE_TICKET_SCANNED_OK = 3;
    static final int TYPE_TICKET_REVOKED = 7;
    static final int TYPE_TICKET_SCAN_OUT = 8;

    private final Gson gson = new Gson();
    private final int requestedPort;
    private final Path recordDir;
    private final Data data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, List<Transaction>> transactions = new HashMap<>();
    private final List<RecordedScan> scans = new ArrayList<>();
    private final Set<String> scanKeys = new HashSet<>();
    private final List<JsonObject> diagnostics = new ArrayList<>();
    private int lastTransactionId = 0;
    private int syncCount = 0;
    private int pageSize = 100;
    private HttpServer server;

    /**
     * port 0 picks any free port; recordDir may be null (then scans and diagnostics stay in memory
     * only, else they are also appended to scans.jsonl and diagnostics.jsonl there).
     */
    public ScanningServer(int port, Path dataFile, Path recordDir) throws IOException {
        this.requestedPort = port;
        this.recordDir = recordDir;
        this.data = gson.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Data.class);
        for (EventData event : data.events) {
            List<Transaction> list = new ArrayList<>();
            transactions.put(event.eventid, list);
            for (TicketData ticket : event.tickets) {
                long now = System.currentTimeMillis();
                addTransaction(event, ticket, ticket.inside ? TYPE_TICKET_SCANNED_OK : TYPE_TICKET_ACTIVATED, now);
                if (ticket.revoked) {
                    addTransaction(event, ticket, TYPE_TICKET_REVOKED, now);
                }
            }
        }
    }

    public ScanningServer(int port) throws IOException {
        this(port, DEFAULT_DATA, null);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        server.createContext("/accesscontrol/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Ends in "/", as the app's base URL does. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Largest number of transactions one sync answer carries. */
    public synchronized void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public synchronized List<RecordedScan> getScans() {
        return new ArrayList<>(scans);
    }

    public synchronized List<JsonObject> getDiagnostics() {
        return new ArrayList<>(diagnostics);
    }

    /** How many sync requests were answered. */
    public synchronized int getSyncCount() {
        return syncCount;
    }

    /** Revokes a ticket, or deletes it (deleted); the app deletes it on its next sync. */
    public synchronized void revokeTicket(int eventId, int ticketId, boolean deleted) {
        EventData event = findEvent(eventId);
        for (TicketData ticket : event.tickets) {
            if (ticket.ticketid == ticketId) {
                ticket.revoked = true;
                addTransaction(event, ticket, deleted ? TYPE_TICKET_DELETED : TYPE_TICKET_REVOKED, System.currentTimeMillis());
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/accesscontrol/init") && method.equals("POST")) {
                init(exchange, body);
                return;
            }
            if (path.startsWith("/accesscontrol/connectiontest/") && method.equals("GET")) {
                connectionTest(exchange, path.substring("/accesscontrol/connectiontest/".length()));
                return;
            }
            Session session = sessions.get(readToken(exchange));
            if (session == null) {
                error(exchange, 401, "Not logged in");
            } else if (path.equals("/accesscontrol/user") && method.equals("POST")) {
                user(exchange, session);
            } else if (path.equals("/accesscontrol/account") && method.equals("POST")) {
                selectAccount(exchange, session, body);
            } else if (path.equals("/accesscontrol/diagnostics") && method.equals("POST")) {
                JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
                diagnostics.add(sent);
                record("diagnostics.jsonl", sent.toString());
                send(exchange, 200, "\"OK\"");
            } else if (session.accountId == null) {
                error(exchange, 403, "No account selected");
            } else if (path.equals("/accesscontrol/events") && method.equals("GET")) {
                events(exchange, session);
            } else if (path.equals("/accesscontrol/sync") && method.equals("POST")) {
                sync(exchange, session, body);
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Bad request: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    // Body {username, password, scannername, accountid?} gives {cookie}; a wrong login gives 401.
    private void init(HttpExchange exchange, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String username = string(request, "username");
        String password = string(request, "password");
        for (UserData user : data.users) {
            if (user.username.equals(username) && user.password.equals(password)) {
                Session session = new Session(user, string(request, "scannername"));
                String accountId = string(request, "accountid");
                if (accountId != null && user.accounts.contains(Integer.valueOf(accountId))) {
                    session.accountId = Integer.valueOf(accountId);
                }
                sendCookie(exchange, session);
                return;
            }
        }
        error(exchange, 401, "Wrong user name or password");
    }

    // Answers {"accounts": {"<id>": {"id", "name"}}} with the user's accounts.
    private void user(HttpExchange exchange, Session session) throws IOException {
        JsonObject accounts = new JsonObject();
        for (AccountData account : data.accounts) {
            if (session.user.accounts.contains(account.id)) {
                accounts.add(String.valueOf(account.id), gson.toJsonTree(account));
            }
        }
        JsonObject response = new JsonObject();
        response.add("accounts", accounts);
        send(exchange, 200, response.toString());
    }

    // Body {accountid} gives {cookie}, a new token bound to that account.
    private void selectAccount(HttpExchange exchange, Session session, String body) throws IOException {
        int accountId = JsonParser.parseString(body).getAsJsonObject().get("accountid").getAsInt();
        if (!session.user.accounts.contains(accountId)) {
            error(exchange, 403, "Not your account");
            return;
        }
        Session bound = new Session(session.user, session.scannerName);
        bound.accountId = accountId;
        sendCookie(exchange, bound);
    }

    private void events(HttpExchange exchange, Session session) throws IOException {
        JsonArray events = new JsonArray();
        for (EventData event : data.events) {
            if (event.accountid != session.accountId) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("eventid", event.eventid);
            json.addProperty("eventname", event.eventname);
            json.addProperty("eventlocation", event.eventlocation);
            // Seconds since the epoch as a string, as the app's DateAdapter writes dates
            json.addProperty("eventdateutc", String.valueOf(event.eventdateutc));
            JsonArray types = new JsonArray();
            for (TicketTypeData type : event.tickettypes) {
                JsonObject typeJson = new JsonObject();
                typeJson.addProperty("id", type.id);
                typeJson.addProperty("name", type.name);
                typeJson.addProperty("eventid", event.eventid);
                types.add(typeJson);
            }
            json.add("tickettypes", types);
            events.add(json);
        }
        send(exchange, 200, events.toString());
    }

    /**
     * Body {eventid, scans: [{ts, eventId, code, result, fullCode}], transactionidstart}. Records the
     * scans, turns OKEntry / OKExit into transactions, then answers {lasttransactionid,
     * transactions, stats} with at most pageSize transactions whose id is above transactionidstart.
     * The app stops on an empty page or once a page reaches lasttransactionid.
     */
    private void sync(HttpExchange exchange, Session session, String body) throws IOException {
        syncCount++;
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        EventData event = findEvent(request.get("eventid").getAsInt());
        if (event == null || event.accountid != session.accountId) {
            error(exchange, 404, "No such event");
            return;
        }
        JsonArray sentScans = request.has("scans") ? request.getAsJsonArray("scans") : new JsonArray();
        for (int i = 0; i < sentScans.size(); i++) {
            RecordedScan scan = gson.fromJson(sentScans.get(i), RecordedScan.class);
            scan.scannerName = session.scannerName;
            scan.username = session.user.username;
            // A scan sent again (its answer was lost) is recorded once
            if (scanKeys.add(event.eventid + "/" + scan.ts + "/" + scan.fullCode)) {
                scans.add(scan);
                record("scans.jsonl", gson.toJson(scan));
                applyScan(event, scan);
            }
        }

        int start = request.has("transactionidstart") ? request.get("transactionidstart").getAsInt() : 0;
        List<Transaction> all = transactions.get(event.eventid);
        List<Transaction> page = new ArrayList<>();
        for (Transaction transaction : all) {
            if (transaction.id > start && page.size() < pageSize) {
                page.add(transaction);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("lasttransactionid", all.isEmpty() ? 0 : all.get(all.size() - 1).id);
        response.add("transactions", gson.toJsonTree(page));
        response.add("stats", stats(event));
        send(exchange, 200, response.toString());
    }

    private void applyScan(EventData event, RecordedScan scan) {
        for (TicketData ticket : event.tickets) {
            if (ticket.revoked || !ticket.code.equals(scan.code)) {
                continue;
            }
            if ("OKEntry".equals(scan.result)) {
                ticket.inside = true;
                addTransaction(event, ticket, TYPE_TICKET_SCANNED_OK, scan.ts);
            } else if ("OKExit".equals(scan.result)) {
                ticket.inside = false;
                addTransaction(event, ticket, TYPE_TICKET_SCAN_OUT, scan.ts);
            }
        }
    }

    // {"scanspertickettype": [{scanned, sold, total}]}: tickets inside, tickets not revoked, and the
    // type's capacity (the sold count when the data gives none).
    private JsonObject stats(EventData event) {
        JsonArray perType = new JsonArray();
        for (TicketTypeData type : event.tickettypes) {
            int scanned = 0;
            int sold = 0;
            for (TicketData ticket : event.tickets) {
                if (ticket.tickettypeid == type.id && !ticket.revoked) {
                    sold++;
                    scanned += ticket.inside ? 1 : 0;
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("scanned", scanned);
            counts.addProperty("sold", sold);
            counts.addProperty("total", Math.max(type.total, sold));
            perType.add(counts);
        }
        JsonObject stats = new JsonObject();
        stats.add("scanspertickettype", perType);
        return stats;
    }

    // "10kb" gives 10 * 1024 bytes, a bare number that many bytes.
    private void connectionTest(HttpExchange exchange, String size) throws IOException {
        String digits = size.toLowerCase(Locale.US).replace("kb", "");
        if (!digits.matches("\\d{1,5}")) {
            error(exchange, 404, "Unknown size");
            return;
        }
        int bytes = Integer.parseInt(digits) * (size.toLowerCase(Locale.US).endsWith("kb") ? 1024 : 1);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(new byte[bytes]);
        }
    }

    private void addTransaction(EventData event, TicketData ticket, int type, long timeMillis) {
        Transaction transaction = new Transaction();
        transaction.id = ++lastTransactionId;
        transaction.ticketid = ticket.ticketid;
        transaction.code = ticket.code;
        transaction.type = type;
        transaction.tickettypeid = ticket.tickettypeid;
        transaction.ts_utc = String.format(Locale.US, "%d.%03d", timeMillis / 1000, timeMillis % 1000);
        transaction.customerfirstname = ticket.customerfirstname;
        transaction.customerlastname = ticket.customerlastname;
        transaction.pricetypename = ticket.pricetypename;
        transaction.seatdescription = ticket.seatdescription;
        transactions.get(event.eventid).add(transaction);
    }

    private EventData findEvent(int eventId) {
        for (EventData event : data.events) {
            if (event.eventid == eventId) {
                return event;
            }
        }
        return null;
    }

    // The app sends "Cookie: tmauth=<token>" (ScanningInterceptor)
    private static String readToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String cookie = part.trim();
                if (cookie.startsWith("tmauth=")) {
                    return cookie.substring("tmauth=".length());
                }
            }
        }
        return null;
    }

    private void sendCookie(HttpExchange exchange, Session session) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, session);
        JsonObject response = new JsonObject();
        response.addProperty("cookie", token);
        send(exchange, 200, response.toString());
    }

    // Error bodies are the app's ErrorResponse: {message, code}
    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("message", message);
        response.addProperty("code", status);
        send(exchange, status, response.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void record(String file, String line) {
        if (recordDir == null) {
            return;
        }
        try {
            Files.createDirectories(recordDir);
            Files.write(recordDir.resolve(file), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("Could not record to " + file + ": " + e);
        }
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    /** Arguments: [port (default 8089, 0 = any)] [data file] [record directory]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        Path recordDir = Paths.get(args.length > 2 ? args[2] : "target/scanning-server");
        ScanningServer server = new ScanningServer(port, dataFile, recordDir);
        server.start();
        System.out.println("Scanning server at " + server.getBaseUrl());
    }

    /** One scan as the app sends it, with who sent it. */
    public static class RecordedScan {
        public long ts;
        public int eventId;
        public String code;
        public String result;
        public String fullCode;
        public String username;
        public String scannerName;
    }

    private static class Session {
        final UserData user;
        final String scannerName;
        Integer accountId;

        Session(UserData user, String scannerName) {
            this.user = user;
            this.scannerName = scannerName;
        }
    }

    // The data file, and the transactions, under the JSON keys the app uses
    private static class Data {
        List<UserData> users = new ArrayList<>();
        List<AccountData> accounts = new ArrayList<>();
        List<EventData> events = new ArrayList<>();
    }

    private static class UserData {
        String username;
        String password;
        List<Integer> accounts = new ArrayList<>();
    }

    private static class AccountData {
        int id;
        String name;
    }

    private static class EventData {
        int eventid;
        int accountid;
        String eventname;
        String eventlocation;
        long eventdateutc;
        List<TicketTypeData> tickettypes = new ArrayList<>();
        List<TicketData> tickets = new ArrayList<>();
    }

    private static class TicketTypeData {
        int id;
        String name;
        int total;
    }

    private static class TicketData {
        int ticketid;
        String code;
        int tickettypeid;
        String customerfirstname;
        String customerlastname;
        String pricetypename;
        String seatdescription;
        boolean inside;
        boolean revoked;
    }

    private static class Transaction {
        int id;
        int ticketid;
        String code;
        int type;
        int tickettypeid;
        String ts_utc;
        String customerfirstname;
        String customerlastname;
        String pricetypename;
        String seatdescription;
    }
}
