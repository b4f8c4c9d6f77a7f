/*
 * Holds the actions table's name, its column names and the SQL to create and drop it; the private
 * constructor keeps the class from being instantiated.
 */
package com.melvobex.scanning.action;

public class ActionsTable {
  public static final String COLUMN_LABEL = "label";
  public static final String COLUMN_TIMESTAMP = "timestamp";
  public static final String COLUMN_TYPE = "type";
  public static final String TABLE = "actions";

  private ActionsTable() {
  }

  public static String getCreateTableSql() {
    return "CREATE TABLE actions(timestamp TEXT INTEGER KEY NOT NULL, type INTEGER, label TEXT);";
  }

  public static String getDropTableSql() {
    return "DROP TABLE IF EXISTS actions";
  }
}
