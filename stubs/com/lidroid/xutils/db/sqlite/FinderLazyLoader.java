// Replacement for xUtils 2 DbUtils (com.lidroid.xutils.db.sqlite.FinderLazyLoader): only a field type
// in the app's entities, never read; DbUtils does not store such fields as columns.
package com.lidroid.xutils.db.sqlite;

public class FinderLazyLoader<T> {
}
