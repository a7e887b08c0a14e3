package app.data.dao;

import app.data.entity.ContentsVersionEntity;

public final class ContentsVersionDaoImpl implements EntityWriter {
    public final m.y.g database;
    public final m.y.c<ContentsVersionEntity> insertionAdapter;
    public final m.y.o_2 deleteStatement;

    public ContentsVersionDaoImpl(m.y.g database) {
        this.database = database;

        this.insertionAdapter = new m.y.c<ContentsVersionEntity>(database) {
            @Override
            public String c() {
                // With OR ABORT, a constraint clash fails this insert instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `ContentsVersionEntity` (`contentsVersion`) VALUES (?)";
            }
            @Override
            public void e(m.a0.a.f.f stmt, ContentsVersionEntity contentsVersionEntity) {
                String str = contentsVersionEntity.contentsVersion;
                // A null version binds SQL NULL.
                if (str == null) {
                    stmt.g.bindNull(1);
                } else {
                    stmt.g.bindString(1, str);
                }
            }
        };
        this.deleteStatement = new m.y.o_2(database) {
            @Override
            public String c() {
                // There is no WHERE clause, so this empties the whole table.
                return "DELETE FROM ContentsVersionEntity";
            }
        };

    }
}
