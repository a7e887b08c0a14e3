/*
 * Reads every row that a prepared RoomSQLiteQuery returns from the AnimalEntity table and turns
 * each row into an AnimalEntity. Column positions are looked up by name once per call. The cursor
 * is then walked row by row: each column is read into a local, and the 31 values are passed to the
 * AnimalEntity constructor. The cursor is closed in a finally block on every path, while the query
 * object is given back to Room only when this callable is garbage collected.
 * AnimalDaoImpl.queryAnimals wraps an instance in a Single, so call() runs on each subscription.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.entity.AnimalEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance holds one query for its whole life, and call() may run against it many times, once
 * per subscription.
 */
public class QueryAnimalsCallable implements Callable {

  /**
   * Used only for its database field.
   */
  public final AnimalDaoImpl dao;
  /**
   * Owned by this callable from construction until finalize() releases it; call() does not release
   * it.
   */
  public final RoomSQLiteQuery roomQuery;

  public QueryAnimalsCallable(AnimalDaoImpl dao, RoomSQLiteQuery roomQuery) {
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  @Override
  public Object call() {
    // The false argument asks DBUtil not to copy the cursor into memory first, and null passes no
    // cancellation signal. The cursor therefore reads from the database directly and must be
    // closed below.
    final Cursor cursor = DBUtil.query(dao.database, roomQuery, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so a schema
      // whose column names differ from these strings fails here before any row is read. Because
      // lookups are by name, the indexes do not depend on the column order of SELECT *.
      final int _cursorIndexOfAnimalId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(cursor, "zone");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
      final int _cursorIndexOfIsBoid = CursorUtil.getColumnIndexOrThrow(cursor, "isBoid");
      final int _cursorIndexOfThumbnailImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImageURL");
      final int _cursorIndexOfThumbnailShadowImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailShadowImageURL");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
      final int _cursorIndexOfShadowImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "shadowImageURL");
      final int _cursorIndexOfEffectImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "effectImageURL");
      final int _cursorIndexOfVoiceFileURL = CursorUtil.getColumnIndexOrThrow(cursor, "voiceFileURL");
      final int _cursorIndexOfAnimationFileURL = CursorUtil.getColumnIndexOrThrow(cursor, "animationFileURL");
      final int _cursorIndexOfBodyLength = CursorUtil.getColumnIndexOrThrow(cursor, "bodyLength");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(cursor, "bodyHeight");
      final int _cursorIndexOfTailLength = CursorUtil.getColumnIndexOrThrow(cursor, "tailLength");
      final int _cursorIndexOfBodyWeight = CursorUtil.getColumnIndexOrThrow(cursor, "bodyWeight");
      final int _cursorIndexOfIucnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "iucnStatus");
      final int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "mapImageUrl");
      final int _cursorIndexOfDistribution = CursorUtil.getColumnIndexOrThrow(cursor, "distribution");
      final int _cursorIndexOfHabitatDetail = CursorUtil.getColumnIndexOrThrow(cursor, "habitatDetail");
      final int _cursorIndexOfFoods = CursorUtil.getColumnIndexOrThrow(cursor, "foods");
      final int _cursorIndexOfActivityTime = CursorUtil.getColumnIndexOrThrow(cursor, "activityTime");
      final int _cursorIndexOfNoteFeature = CursorUtil.getColumnIndexOrThrow(cursor, "noteFeature");
      final int _cursorIndexOfNoteRelationshipWithPeople = CursorUtil
          .getColumnIndexOrThrow(cursor, "noteRelationshipWithPeople");
      final int _cursorIndexOfNoteEcology = CursorUtil.getColumnIndexOrThrow(cursor, "noteEcology");
      final int _cursorIndexOfAcademicName = CursorUtil.getColumnIndexOrThrow(cursor, "academicName");
      final int _cursorIndexOfAcademicOrder = CursorUtil.getColumnIndexOrThrow(cursor, "academicOrder");
      final int _cursorIndexOfAcademicFamily = CursorUtil.getColumnIndexOrThrow(cursor, "academicFamily");
      final int _cursorIndexOfAcademicGenus = CursorUtil.getColumnIndexOrThrow(cursor, "academicGenus");
      // The capacity comes from the row count; for example, 12 rows give an ArrayList of capacity
      // 12, so adding never resizes. With no rows, an empty list is still returned, never null.
      final List<AnimalEntity> _result = new ArrayList<AnimalEntity>(cursor.getCount());
      // The cursor starts before the first row, so each row is visited exactly once. The loop ends
      // when moveToNext returns false past the last row.
      while (cursor.moveToNext()) {
        final AnimalEntity _item;
        final String _tmpAnimalId;
        // For a NULL column, Android's SQLite cursor returns null here, which mirrors the null
        // binds in AnimalDaoImpl.
        _tmpAnimalId = cursor.getString(_cursorIndexOfAnimalId);
        final String _tmpName;
        _tmpName = cursor.getString(_cursorIndexOfName);
        final String _tmpNote;
        _tmpNote = cursor.getString(_cursorIndexOfNote);
        final String _tmpCategory;
        _tmpCategory = cursor.getString(_cursorIndexOfCategory);
        final String _tmpZone;
        _tmpZone = cursor.getString(_cursorIndexOfZone);
        final String _tmpSize;
        _tmpSize = cursor.getString(_cursorIndexOfSize);
        final boolean _tmpIsBoid;
        final int _tmp;
        // The 1 or 0 written by AnimalDaoImpl becomes true or false. Any non-zero integer reads as
        // true, and a NULL column reads as 0 and so as false.
        _tmp = cursor.getInt(_cursorIndexOfIsBoid);
        _tmpIsBoid = _tmp != 0;
        final String _tmpThumbnailImageURL;
        _tmpThumbnailImageURL = cursor.getString(_cursorIndexOfThumbnailImageURL);
        final String _tmpThumbnailShadowImageURL;
        _tmpThumbnailShadowImageURL = cursor.getString(_cursorIndexOfThumbnailShadowImageURL);
        final String _tmpImageURL;
        _tmpImageURL = cursor.getString(_cursorIndexOfImageURL);
        final String _tmpShadowImageURL;
        _tmpShadowImageURL = cursor.getString(_cursorIndexOfShadowImageURL);
        final String _tmpEffectImageURL;
        _tmpEffectImageURL = cursor.getString(_cursorIndexOfEffectImageURL);
        final String _tmpVoiceFileURL;
        _tmpVoiceFileURL = cursor.getString(_cursorIndexOfVoiceFileURL);
        final String _tmpAnimationFileURL;
        _tmpAnimationFileURL = cursor.getString(_cursorIndexOfAnimationFileURL);
        final String _tmpBodyLength;
        _tmpBodyLength = cursor.getString(_cursorIndexOfBodyLength);
        final String _tmpBodyHeight;
        _tmpBodyHeight = cursor.getString(_cursorIndexOfBodyHeight);
        final String _tmpTailLength;
        _tmpTailLength = cursor.getString(_cursorIndexOfTailLength);
        final String _tmpBodyWeight;
        _tmpBodyWeight = cursor.getString(_cursorIndexOfBodyWeight);
        final String _tmpIucnStatus;
        _tmpIucnStatus = cursor.getString(_cursorIndexOfIucnStatus);
        final String _tmpMapImageUrl;
        _tmpMapImageUrl = cursor.getString(_cursorIndexOfMapImageUrl);
        final String _tmpDistribution;
        _tmpDistribution = cursor.getString(_cursorIndexOfDistribution);
        final String _tmpHabitatDetail;
        _tmpHabitatDetail = cursor.getString(_cursorIndexOfHabitatDetail);
        final String _tmpFoods;
        _tmpFoods = cursor.getString(_cursorIndexOfFoods);
        final String _tmpActivityTime;
        _tmpActivityTime = cursor.getString(_cursorIndexOfActivityTime);
        final String _tmpNoteFeature;
        _tmpNoteFeature = cursor.getString(_cursorIndexOfNoteFeature);
        final String _tmpNoteRelationshipWithPeople;
        _tmpNoteRelationshipWithPeople = cursor.getString(_cursorIndexOfNoteRelationshipWithPeople);
        final String _tmpNoteEcology;
        _tmpNoteEcology = cursor.getString(_cursorIndexOfNoteEcology);
        final String _tmpAcademicName;
        _tmpAcademicName = cursor.getString(_cursorIndexOfAcademicName);
        final String _tmpAcademicOrder;
        _tmpAcademicOrder = cursor.getString(_cursorIndexOfAcademicOrder);
        final String _tmpAcademicFamily;
        _tmpAcademicFamily = cursor.getString(_cursorIndexOfAcademicFamily);
        final String _tmpAcademicGenus;
        _tmpAcademicGenus = cursor.getString(_cursorIndexOfAcademicGenus);
        // The argument order must match the AnimalEntity constructor exactly. All arguments but
        // the seventh are Strings, so swapping two text columns would still compile and put values
        // into the wrong fields.
        _item = new AnimalEntity(_tmpAnimalId, _tmpName, _tmpNote, _tmpCategory, _tmpZone, _tmpSize,
            _tmpIsBoid, _tmpThumbnailImageURL, _tmpThumbnailShadowImageURL, _tmpImageURL,
            _tmpShadowImageURL, _tmpEffectImageURL, _tmpVoiceFileURL, _tmpAnimationFileURL,
            _tmpBodyLength, _tmpBodyHeight, _tmpTailLength, _tmpBodyWeight, _tmpIucnStatus,
            _tmpMapImageUrl, _tmpDistribution, _tmpHabitatDetail, _tmpFoods, _tmpActivityTime,
            _tmpNoteFeature, _tmpNoteRelationshipWithPeople, _tmpNoteEcology, _tmpAcademicName,
            _tmpAcademicOrder, _tmpAcademicFamily, _tmpAcademicGenus);
        _result.add(_item);
      }
      // The list holds plain objects that no longer depend on the cursor, so it stays valid after
      // the finally closes the cursor.
      return _result;
    } finally {
      // Runs both on success and when a getter or the constructor throws, so the cursor is never
      // left open. The query in roomQuery stays acquired.
      cursor.close();
    }
  }

  /**
   * Release is tied to collection of this callable rather than to call(), so repeated
   * subscriptions reuse the same bound query. The garbage collector decides when this runs.
   */
  @Override
  public void finalize() {
    roomQuery.release();
  }
}
