/*
 * Drives SqliteUtils against a fresh SQLite file in a temporary folder: open creates t_user and
 * t_dict before each test, and close releases the connection afterwards. User maps t_user through
 * DBColumnField annotations, and its members also serve as query conditions, where null members
 * are left out. The tests cover the annotated insert, query, update and delete round trip, paging
 * with a total, batch inserts, condition text, and copying a database file to a new app id.
 */
package com.lorrevo.basic.beans.sqlite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrevo.basic.beans.core.vo.BaseInfo;
import com.lorrevo.basic.beans.sqlite.annotation.DBColumnField;
import com.lorrevo.basic.beans.sqlite.annotation.TableMode;
import com.lorrevo.basic.beans.sqlite.cache.SqliteCache;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SqliteUtilsTest {

    /**
     * Maps to t_user with user_id as key and age as a number, matching the columns created in
     * open.
     */
    @TableMode(dbName = "t_user")
    public static class User extends BaseInfo {
        private static final long serialVersionUID = 1L;
        @DBColumnField(name = "user_id", isPK = true)
        private String userId;
        @DBColumnField(name = "user_name")
        private String userName;
        @DBColumnField(name = "age", isNumber = true)
        private Integer age;

        public User() {
        }

        User(String userId, String userName, Integer age) {
            this.userId = userId;
            this.userName = userName;
            this.age = age;
        }

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Connection conn;

    @Before
    public void open() throws Exception {
        // Each test gets its own file named app1.db, so the copy test can find it by app id.
        conn = SqliteUtils.getConnection(new File(folder.getRoot(), "app1.db").getPath());
        SqliteUtils.executeUpdate(conn, "CREATE TABLE t_user (user_id TEXT PRIMARY KEY, user_name TEXT, age INTEGER)");
        SqliteUtils.executeUpdate(conn, "CREATE TABLE t_dict (code TEXT)");
        // One row in t_dict: the copy test keeps it, and the paging test reads it in a subquery.
        SqliteUtils.executeInsert(conn, "INSERT INTO t_dict VALUES ('A')");
    }

    @After
    public void close() {
        SqliteUtils.releaseConnection(conn);
    }

    private static User key(String userId) {
        return new User(userId, null, null);
    }

    @Test
    public void insertQueryUpdateDeleteRoundTrip() throws Exception {
        // A name with single and double quotes and backslashes; reading it back unchanged and
        // matching on it show that none of these characters alter the text.
        String name = "O'Brien \"Bob\" C:\\new\\table \\\"";
        assertEquals(1, SqliteUtils.autoExecuteInsert(conn, new User("u1", name, 30)));
        SqliteUtils.autoExecuteInsert(conn, new User("u2", "Ann", null));

        User found = SqliteUtils.autoExecuteQueryOne(conn, key("u1"));
        assertEquals(name, found.getUserName());
        assertEquals(Integer.valueOf(30), found.getAge());

        // Only non-null members are written: the null name leaves Ann in place, and age becomes
        // 41.
        assertEquals(1, SqliteUtils.autoExecuteUpdate(conn, new User("u2", null, 41)));
        User updated = SqliteUtils.autoExecuteQueryOne(conn, key("u2"));
        assertEquals("Ann", updated.getUserName());
        assertEquals(Integer.valueOf(41), updated.getAge());

        // Non-null members become the conditions, so this finds u1 by its name alone.
        List<User> byName = SqliteUtils.autoExecuteQueryList(conn, new User(null, name, null));
        assertEquals(1, byName.size());
        assertEquals("u1", byName.get(0).getUserId());
        assertEquals(name, byName.get(0).getUserName());
        // A User with no members set adds no condition and lists both rows.
        assertEquals(2, SqliteUtils.autoExecuteQueryList(conn, new User()).size());

        assertEquals(1, SqliteUtils.autoExecuteDelete(conn, key("u1")));
        assertEquals(Collections.singletonList("u2"), ids(SqliteUtils.autoExecuteQueryList(conn, new User())));
        // A row that no longer exists gives null, not an exception.
        assertNull(SqliteUtils.autoExecuteQueryOne(conn, key("u1")));
    }

    @Test
    public void pagingSetsTheTotalAndGivesNullWhenNothingMatches() throws Exception {
        for (int i = 1; i <= 5; i++) {
            // Five rows all named same, with ages 1 to 5.
            SqliteUtils.autoExecuteInsert(conn, new User("p" + i, "same", i));
        }
        User query = new User(null, "same", null);
        // Page 3 of size 2 covers rows 5 and 6 of a five-row match, leaving only p5. The total
        // counts all 5 matches, not just the page.
        query.setPage(3);
        query.setSize(2);
        List<User> page = SqliteUtils.autoExecuteQueryListByPage(conn, query);
        assertEquals(Collections.singletonList("p5"), ids(page));
        assertEquals(Integer.valueOf(5), page.get(0).getTotal());

        // No match gives null rather than an empty list.
        assertNull(SqliteUtils.autoExecuteQueryListByPage(conn, new User(null, "nobody", null)));

        User byGivenSql = new User();
        // Size 2 with no page set reads the first page: ages above 1 are p2 to p5, so the page is
        // p2 and p3, and each row's total is 4.
        byGivenSql.setSize(2);
        List<User> given = SqliteUtils.executeQueryListByPage(conn, "SELECT * FROM t_user WHERE age > 1 ORDER BY age", byGivenSql);
        assertEquals(Arrays.asList("p2", "p3"), ids(given));
        assertEquals(Integer.valueOf(4), given.get(1).getTotal());
        assertEquals(Arrays.asList("p4", "p5"),
                ids(SqliteUtils.executeQueryList(conn, "SELECT * FROM t_user WHERE age >= 4", new User())));

        // A subquery in the select list leaves the total at 4.
        List<User> withSubquery = SqliteUtils.executeQueryListByPage(conn,
                "SELECT *, (SELECT code FROM t_dict) AS code FROM t_user WHERE age > 1", byGivenSql);
        assertEquals(Integer.valueOf(4), withSubquery.get(0).getTotal());
    }

    @Test
    public void batchInsertRunsInBatchesOfTheCompoundLimit() throws Exception {
        List<User> users = new ArrayList<>();
        // BATCH_INSERT_COUNT * 2 + 1 rows, 1001 by the assertions, so the last batch holds a
        // single row; even indexes get a name containing a quote and odd ones get null.
        for (int i = 0; i < SqliteUtils.BATCH_INSERT_COUNT * 2 + 1; i++) {
            users.add(new User("b" + i, i % 2 == 0 ? "it's" : null, i));
        }
        // An empty list inserts nothing and returns 0.
        assertEquals(0, SqliteUtils.executeInsertBatch(conn, new ArrayList<User>()));
        assertEquals(1001, SqliteUtils.executeInsertBatch(conn, users));
        assertEquals(1001, SqliteUtils.queryListSize(conn, "SELECT count(1) FROM t_user"));
        // Indexes 0 to 1000 include 501 even ones, so 501 rows carry the quoted name.
        assertEquals(501, SqliteUtils.queryListSize(conn, "SELECT count(1) FROM t_user WHERE user_name = 'it''s'"));
    }

    @Test
    public void conditionOfTheNonNullColumns() throws Exception {
        // The empty name is left out just like a null one, and the quote in a'b is doubled.
        assertEquals(" AND user_id = 'a''b' AND age = 7", SqliteUtils.getConditionNotNull(new User("a'b", "", 7), null));
        // The second argument lists columns to leave out; given here in upper case, it still drops
        // user_id.
        assertEquals(" AND age = 7", SqliteUtils.getConditionNotNull(new User("x", null, 7), Collections.singletonList("USER_ID")));
    }

    @Test
    public void copyDbFileEmptiesAllButTheKeptTables() throws Exception {
        SqliteUtils.autoExecuteInsert(conn, new User("u1", "Ann", 1));
        // A side file is no database, and a doubled slash counts as one.
        new File(folder.getRoot(), "app1.db-journal").createNewFile();
        String dir = folder.getRoot().getParent() + "//" + folder.getRoot().getName() + "/";

        // Copies app1.db to app2.db in the same folder; T_DICT, named in upper case, keeps its row
        // while t_user is emptied.
        SqliteUtils.copyDbFile(dir, "app1", "app2", new String[]{"T_DICT"});
        // SqliteCache holds no path for app1-journal, so the side file was not registered as an
        // app.
        assertNull(SqliteCache.getDbFilePathByAppIdFromMap("app1-journal"));

        Connection copy = SqliteUtils.getConnection(dir + "app2.db");
        try {
            assertEquals(0, SqliteUtils.queryListSize(copy, "SELECT count(1) FROM t_user"));
            assertEquals(1, SqliteUtils.queryListSize(copy, "SELECT count(1) FROM t_dict"));
        } finally {
            SqliteUtils.releaseConnection(copy);
        }
        // The source file keeps its row.
        assertEquals(1, SqliteUtils.queryListSize(conn, "SELECT count(1) FROM t_user"));
    }

    /**
     * User ids in list order, for comparing results.
     */
    private static List<String> ids(List<User> users) {
        List<String> ids = new ArrayList<>();
        for (User user : users) {
            ids.add(user.getUserId());
        }
        return ids;
    }
}
