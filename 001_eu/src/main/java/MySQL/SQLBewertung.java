/*
 * Static helpers over two tables. User holds one row per voter UUID, and Wertung holds the shared
 * GUT, MITTEL and SCHLECHT counters. All SQL runs through main.mysql, with values concatenated
 * into the statement text. Each add method reads a counter, adds to it and writes it back through
 * the matching set method. Both steps are gated on playerExists, so the User row must exist before
 * a vote can be counted.
 */
package MySQL;

import eu.QuaraRen.Main.main;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLBewertung {

	/**
	 * True only when a row matches and its UUID column is non-null. No match or an SQLException
	 * gives false.
	 */
	public static boolean playerExists(String uuid) {
		try (ResultSet rs = main.mysql.query("SELECT * FROM User WHERE UUID= '" + uuid + "'")) {
			if(!rs.next()) {
				return false;
			} else {
				if(rs.getString("UUID") != null) {
					return true;
				} else {
					return false;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void createPlayer(String uuid) {
		// The existence check keeps a second click from inserting a duplicate row for the same
		// UUID.
		if(!playerExists(uuid)) {
			main.mysql.update("INSERT INTO User(UUID) VALUES ('" + uuid + "');");
		}
	}
	
	/**
	 * Returns the global counter from the first Wertung row, whichever player asks.
	 */
	public static Integer getGut(String uuid) {
		Integer i = 0;
		
		try (ResultSet rs = main.mysql.query("SELECT GUT FROM Wertung")) {
			// The result of next() is ignored. On an empty Wertung table, getInt throws an
			// SQLException, which is caught, and 0 is returned.
			rs.next();
			i = rs.getInt("GUT");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return i;
	}
	
	public static void setGut(String uuid, Integer gut) {
		if(playerExists(uuid)) {
			// With no WHERE clause, the value is written to every Wertung row. An unknown uuid
			// leaves the counter unchanged.
			main.mysql.update("UPDATE Wertung SET GUT= '" + gut + "'");
		}
	}
	
	public static void addGut(String uuid, Integer gut) {
		if(playerExists(uuid)) {
			// Example: with GUT at 4, addGut(uuid, 1) reads 4 and writes 5. The read and the write
			// are separate statements.
			setGut(uuid, getGut(uuid) + gut);
		}
	}
	
	public static Integer getMittel(String uuid) {
		Integer i = 0;
		
		try (ResultSet rs = main.mysql.query("SELECT MITTEL FROM Wertung")) {
			rs.next();
			i = rs.getInt("MITTEL");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return i;
	}
	
	public static void setMittel(String uuid, Integer mittel) {
		if(playerExists(uuid)) {
			main.mysql.update("UPDATE Wertung SET MITTEL= '" + mittel + "'");
		}
	}
	
	public static void addMittel(String uuid, Integer mittel) {
		if(playerExists(uuid)) {
			setMittel(uuid, getMittel(uuid) + mittel);
		}
	}
	
	public static Integer getSchlecht(String uuid) {
		Integer i = 0;
		
		try (ResultSet rs = main.mysql.query("SELECT SCHLECHT FROM Wertung")) {
			rs.next();
			i = rs.getInt("SCHLECHT");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return i;
	}
	
	public static void setSchlecht(String uuid, Integer schlecht) {
		if(playerExists(uuid)) {
			main.mysql.update("UPDATE Wertung SET SCHLECHT= '" + schlecht + "'");
		}
	}
	
	public static void addSchlecht(String uuid, Integer schlecht) {
		if(playerExists(uuid)) {
			// Same read-add-write as addGut, applied to the SCHLECHT column.
			setSchlecht(uuid, getSchlecht(uuid) + schlecht);
		}
	}
	
}
