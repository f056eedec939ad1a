/*
 * DBFlow ModelAdapter for UserModel, whose table has a single TEXT column, name, that is also the
 * primary key. bindToContentValues and bindToInsertStatement write name, storing SQL NULL when it
 * is null. loadFromCursor reads it back. exists counts rows matching the clause from
 * getPrimaryConditionClause.
 */
package app.model.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps UserModel to the UserModel table (what DBFlow's annotation processor writes); name is the key.
 */
public final class UserModel_Adapter extends ModelAdapter<UserModel> {
    /**
     * The one column's property, used for lookups, binding and the key clause.
     */
    public static final Property<String> name = new Property<String>(UserModel.class, "name");

    public UserModel_Adapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<UserModel> getModelClass() {
        return UserModel.class;
    }

    @Override
    public String getTableName() {
        return "`UserModel`";
    }

    @Override
    public UserModel newInstance() {
        return new UserModel();
    }

    @Override
    public BaseProperty getProperty(String columnName) {
        // quoteIfNeeded lets both "name" and "`name`" match; any other column name throws.
        if ("`name`".equals(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName))) {
            return name;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return new IProperty[]{name};
    }

    @Override
    public void bindToContentValues(ContentValues values, UserModel model) {
        // A null name is stored as SQL NULL rather than being left out of the values.
        if (model.name != null) {
            values.put(name.getCursorKey(), model.name);
        } else {
            values.putNull(name.getCursorKey());
        }
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, UserModel model, int start) {
        if (model.name != null) {
            // Statement parameters are 1-based, so with start 0 the name binds to parameter 1.
            statement.bindString(1 + start, model.name);
        } else {
            statement.bindNull(1 + start);
        }
    }

    @Override
    public boolean exists(UserModel model, DatabaseWrapper wrapper) {
        // True when at least one row has this model's name.
        return new Select(Method.count()).from(UserModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(UserModel model) {
        return ConditionGroup.clause().and(name.eq(model.name));
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `UserModel`(`name`) VALUES (?)";
    }

    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows as they are.
        return "CREATE TABLE IF NOT EXISTS `UserModel`(`name` TEXT, PRIMARY KEY(`name`));";
    }

    @Override
    public String getInsertStatementQuery() {
        // This INSERT has no conflict clause, so inserting a name that is already present violates
        // the primary key constraint.
        return "INSERT INTO `UserModel`(`name`) VALUES (?)";
    }

    @Override
    public void loadFromCursor(Cursor cursor, UserModel model) {
        int index = cursor.getColumnIndex("name");
        // Both a missing column (index -1) and a NULL value give a null name.
        model.name = index != -1 && !cursor.isNull(index) ? cursor.getString(index) : null;
    }
}
