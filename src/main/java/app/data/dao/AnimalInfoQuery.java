/*
 * Runs the given Room query and turns its first row into one AnimalEntity, as a Callable. call()
 * first looks up every column index by name, then copies the first row's values in constructor
 * order. The cursor is closed in finally before the empty check runs. An empty result is reported
 * by throwing EmptyResultSetException rather than by returning null. This instance owns the query
 * object and hands it back to Room only in finalize(), so the same instance can be called more
 * than once until then.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.entity.AnimalEntity;

import java.util.concurrent.Callable;

public class AnimalInfoQuery implements Callable<AnimalEntity> {
    /**
     * Prepared query, already bound by the caller; call() only reads it and never releases it.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database field is used, to run the query.
     */
    public final AnimalDaoImpl dao;

    public AnimalInfoQuery(AnimalDaoImpl dao, RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public AnimalEntity call() {
        AnimalEntity animalEntity = null;
        // The false argument asks DBUtil not to copy the cursor, and the null means no
        // cancellation signal is passed, so the query cannot be cancelled once it starts.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // All indexes are resolved before the cursor moves. A column missing from the result
            // therefore throws IllegalArgumentException even when no row matched, and each name
            // must match a result column exactly.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int note = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int zone = CursorUtil.getColumnIndexOrThrow(cursor, "zone");
            int size = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int isBoid = CursorUtil.getColumnIndexOrThrow(cursor, "isBoid");
            int thumbnailImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImageURL");
            int thumbnailShadowImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailShadowImageURL");
            int imageURL = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
            int shadowImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "shadowImageURL");
            int effectImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "effectImageURL");
            // The column names differ from the local names here: voiceFileURL feeds voiceURL and
            // animationFileURL feeds animationURL.
            int voiceURL = CursorUtil.getColumnIndexOrThrow(cursor, "voiceFileURL");
            int animationURL = CursorUtil.getColumnIndexOrThrow(cursor, "animationFileURL");

            int bodyLength = CursorUtil.getColumnIndexOrThrow(cursor, "bodyLength");
            int bodyHeight = CursorUtil.getColumnIndexOrThrow(cursor, "bodyHeight");
            int tailLength = CursorUtil.getColumnIndexOrThrow(cursor, "tailLength");
            int bodyWeight = CursorUtil.getColumnIndexOrThrow(cursor, "bodyWeight");
            int iucnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "iucnStatus");
            int mapImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "mapImageUrl");
            int distribution = CursorUtil.getColumnIndexOrThrow(cursor, "distribution");
            int habitatDetail = CursorUtil.getColumnIndexOrThrow(cursor, "habitatDetail");
            int foods = CursorUtil.getColumnIndexOrThrow(cursor, "foods");
            int activityTime = CursorUtil.getColumnIndexOrThrow(cursor, "activityTime");
            int noteFeature = CursorUtil.getColumnIndexOrThrow(cursor, "noteFeature");
            int noteRelationshipWithPeople = CursorUtil.getColumnIndexOrThrow(cursor, "noteRelationshipWithPeople");
            int noteEcology = CursorUtil.getColumnIndexOrThrow(cursor, "noteEcology");
            int academicName = CursorUtil.getColumnIndexOrThrow(cursor, "academicName");
            int academicOrder = CursorUtil.getColumnIndexOrThrow(cursor, "academicOrder");
            int academicFamily = CursorUtil.getColumnIndexOrThrow(cursor, "academicFamily");
            int academicGenus = CursorUtil.getColumnIndexOrThrow(cursor, "academicGenus");

            // Only the first row is read and any further rows are ignored. With no rows,
            // animalEntity stays null for the check below.
            if (cursor.moveToFirst()) {
                String id2 = cursor.getString(id);
                String name2 = cursor.getString(name);
                String note2 = cursor.getString(note);
                String category2 = cursor.getString(category);
                String zone2 = cursor.getString(zone);
                String size2 = cursor.getString(size);
                // SQLite has no boolean type, so any nonzero integer counts as true: 0 gives
                // false, while 1 or 5 give true.
                boolean isBoid2 = cursor.getInt(isBoid) != 0;
                String thumbnailImageURL2 = cursor.getString(thumbnailImageURL);
                String thumbnailShadowImageURL2 = cursor.getString(thumbnailShadowImageURL);
                String imageURL2 = cursor.getString(imageURL);
                String shadowImageURL2 = cursor.getString(shadowImageURL);
                String effectImageURL2 = cursor.getString(effectImageURL);
                String voiceURL2 = cursor.getString(voiceURL);
                String animationURL2 = cursor.getString(animationURL);

                String bodyLength2 = cursor.getString(bodyLength);
                String bodyHeight2 = cursor.getString(bodyHeight);
                String tailLength2 = cursor.getString(tailLength);
                String bodyWeight2 = cursor.getString(bodyWeight);
                String iucnStatus2 = cursor.getString(iucnStatus);
                String mapImageUrl2 = cursor.getString(mapImageUrl);
                String distribution2 = cursor.getString(distribution);
                String habitatDetail2 = cursor.getString(habitatDetail);
                String foods2 = cursor.getString(foods);
                String activityTime2 = cursor.getString(activityTime);
                String noteFeature2 = cursor.getString(noteFeature);
                String noteRelationshipWithPeople2 = cursor.getString(noteRelationshipWithPeople);
                String noteEcology2 = cursor.getString(noteEcology);
                String academicName2 = cursor.getString(academicName);
                String academicOrder2 = cursor.getString(academicOrder);
                String academicFamily2 = cursor.getString(academicFamily);
                String academicGenus2 = cursor.getString(academicGenus);

                // The 31 arguments are positional and must follow the AnimalEntity constructor's
                // order. Nearly all are Strings, so swapping two still compiles and silently puts
                // values in the wrong fields.
                animalEntity = new AnimalEntity(
                        id2, name2, note2, category2, zone2, size2, isBoid2,
                        thumbnailImageURL2, thumbnailShadowImageURL2,
                        imageURL2, shadowImageURL2,
                        effectImageURL2, voiceURL2,
                        animationURL2, bodyLength2,
                        bodyHeight2, tailLength2,
                        bodyWeight2, iucnStatus2,
                        mapImageUrl2, distribution2,
                        habitatDetail2, foods2,
                        activityTime2, noteFeature2,
                        noteRelationshipWithPeople2, noteEcology2,
                        academicName2, academicOrder2,
                        academicFamily2, academicGenus2
                );
            }
        } finally {
            // Closing here, before the throw below, keeps the cursor from leaking when the result
            // is empty or a column lookup fails.
            cursor.close();
        }
        if (animalEntity == null) {
            // Room's exception type for a query that must return a row; the message carries the
            // SQL text so the failing query can be identified.
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
        }
        return animalEntity;
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool only when this object is garbage-collected; until then
        // each call() reuses the same bound statement.
        statement.release();
    }
}
