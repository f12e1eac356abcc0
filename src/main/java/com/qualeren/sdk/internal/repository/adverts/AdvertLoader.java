/*
 * Builds the list of adverts to show now. It formats the current local time once and reads the
 * triggers whose window contains it. It drops those still inside their rate limit since last
 * display, and wraps each remaining trigger's conditions in one AND checked against the owner's
 * TriggerEvaluator. It then loads the adverts with the surviving ids that are valid at the same
 * time, and maps them to Advert objects. The body never suspends, so invokeSuspend returns the
 * finished list and load() can run it synchronously on the calling thread.
 */
package com.qualeren.sdk.internal.repository.adverts;

import kotlin.ResultKt;
import android.database.Cursor;

import com.qualeren.sdk.Advert;
import com.qualeren.sdk.internal.framework.database.AdvertDao;
import com.qualeren.sdk.internal.framework.database.AdvertEntity;
import com.qualeren.sdk.internal.framework.database.TriggerDao;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DateFormats;
import com.qualeren.sdk.internal.framework.database.TriggerEntity;
import com.qualeren.sdk.internal.framework.database.TypeConverters;
import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd;
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator;

import app.shape2.EventUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/*
 * Suspend lambda that loads the adverts whose triggers are active, not rate limited
 * and whose conditions all match.
 */
public final class AdvertLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Read afresh at each step for its database, triggerHelper and triggerConditionsState.
   */
  public final AdvertsViewModel owner;

  public AdvertLoader(AdvertsViewModel avm, Continuation continuation) {
    // Arity 2 matches Function2: the coroutine scope and the continuation.
    super(2, continuation);
    owner = avm;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies only the owner into a new instance bound to the given continuation. The receiver
    // argument is ignored.
    AdvertsViewModel avm = owner;
    return new AdvertLoader(avm, continuation);
  }

  @Override
  public final Object invoke(Object invoker, Object continuation) {
    // The receiver must be a CoroutineScope, or the cast throws ClassCastException. The body then
    // runs straight through on the caller's thread.
    return ((AdvertLoader) create((kotlinx.coroutines.CoroutineScope) invoker, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coSing = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if a failed Result was passed in. load() passes Unit, so this check passes.
    ResultKt.throwOnFailure(result);

    //Get the triggers active at the current time
    org.threeten.bp.LocalDateTime utcTime = org.threeten.bp.LocalDateTime.now();
    // Both queries compare this text against stored columns as strings. The stored dates and this
    // formatter must therefore share a format whose text order follows time order.
    // LocalDateTime.now() uses the default zone's wall-clock time.
    org.threeten.bp.format.DateTimeFormatter formatter = DateFormats.dateFormatter;
    org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(formatter, "formatter");
    String now = formatter.format(utcTime);
    Intrinsics.checkNotNullExpressionValue(now, "format(...)");

    DatabaseHolder proxy = owner.database;
    // A null holder throws UninitializedPropertyAccessException naming proxy. The same check
    // repeats before the advert query.
    if (proxy == null) {
      Intrinsics.throwUninitializedPropertyAccessException("proxy");
      throw null;
    }
    TriggerDao dao = new TriggerDao(proxy.getDatabase());
    dao.getClass();

    // Both placeholders take the same instant, so a trigger is active when start_time <= now <=
    // end_time, with both bounds inclusive.
    androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM triggers WHERE ? >= start_time AND ? <= end_time", 2);
    acquire.bindString(1, now);
    acquire.bindString(2, now);

    ((androidx.room.RoomDatabase) dao.db).assertNotSuspendingTransaction();
    Cursor query = androidx.room.util.DBUtil.query(((androidx.room.RoomDatabase) dao.db), acquire, false, null);
    List localObjects;
    try {
      // Each lookup throws IllegalArgumentException if the column is missing, so a schema change
      // fails here before any row is read.
      int rowidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rowid");
      int uidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
      int advertIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "advert_id");
      int startTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "start_time");
      int endTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "end_time");
      int rateLimitColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rate_limit_minutes");
      int lastDisplayedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "last_displayed");
      int conditionsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "conditions");
      List arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        int rowid = query.getInt(rowidColumn);
        String conditionsJson = null;
        String uid = query.isNull(uidColumn) ? null : query.getString(uidColumn);
        String advertId = query.isNull(advertIdColumn) ? null : query.getString(advertIdColumn);
        org.threeten.bp.LocalDateTime startTime = TypeConverters.toDateTime(query.isNull(startTimeColumn) ? null : query.getString(startTimeColumn));
        org.threeten.bp.LocalDateTime endTime = TypeConverters.toDateTime(query.isNull(endTimeColumn) ? null : query.getString(endTimeColumn));
        int rateLimit = query.getInt(rateLimitColumn);
        org.threeten.bp.LocalDateTime lastDisplayed = TypeConverters.toDateTime(query.isNull(lastDisplayedColumn) ? null : query.getString(lastDisplayedColumn));
        if (!query.isNull(conditionsColumn)) {
          conditionsJson = query.getString(conditionsColumn);
        } //JSON string
        Condition[] conditions;
        // A NULL column and a JSON null both become an empty array, because the ConditionAnd built
        // later rejects null.
        if (conditionsJson != null) {
          com.squareup.moshi.Moshi moshi = TypeConverters.logger;
          // The shared Moshi instance must be initialised before any trigger that has conditions
          // is read.
          if (moshi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moshi");
            throw null;
          }

          Set set = com.squareup.moshi.internal.Util.NO_ANNOTATIONS;
          Object deserialized;
          try {
            deserialized = moshi.adapter(TypeConverters.tag, set, null).fromJson(conditionsJson);
          } catch (java.io.IOException e) {
            // IOException is wrapped in the unchecked JsonDataException. A malformed row therefore
            // aborts the whole load and reaches the caller after the finally block closes the
            // cursor.
            throw new com.squareup.moshi.JsonDataException(e);
          }
          conditions = (Condition[]) deserialized;
          if (conditions == null) {
            conditions = new Condition[0]; //empty trigger conditions
          }
        } else {
          conditions = new Condition[0]; //empty trigger conditions
        }
        arrayList.add(new TriggerEntity(
            rowid,
            uid,
            advertId,
            startTime,
            endTime,
            rateLimit,
            lastDisplayed,
            conditions));
      }
      localObjects = arrayList;
    } finally {
      // Runs on both success and failure, closing the cursor and returning the query object to
      // Room's pool.
      query.close();
      acquire.release();
    }

    //Drop triggers that are still rate limited
    ArrayList array = new ArrayList();

    for (Object obj: (Iterable) localObjects) {
      Object item = obj;
      TriggerEntity triggerUid = (TriggerEntity) item;
      AdvertsViewModel viewModel = owner;
      viewModel.triggerHelper.getClass();
      Intrinsics.checkNotNullParameter(triggerUid, "trigger");
      // A trigger with no last display time, or with a rate limit of 0 or less, is never held
      // back.
      org.threeten.bp.LocalDateTime lastDisplayed = triggerUid.lastDisplayed;
      boolean belowRateLimit = false;
      if (lastDisplayed != null) {
        int rateLimit = triggerUid.rateLimitMinutes;
        if (rateLimit > 0) {
          org.threeten.bp.LocalDateTime curTime = org.threeten.bp.LocalDateTime.now();
          org.threeten.bp.temporal.ChronoUnit seconds = org.threeten.bp.temporal.ChronoUnit.SECONDS;
          // Seconds and nanos follow the same borrow rules as Duration.between. Example: shown at
          // 10:00:00.7, now 10:05:00.2. until gives 299 s, and nanos of 200 ms minus 700 ms is
          // -500 ms, so 1 s is added back to give +500 ms.
          long untilSeconds = lastDisplayed.until(curTime, seconds);
          org.threeten.bp.temporal.ChronoField nanoOfSecond = org.threeten.bp.temporal.ChronoField.NANO_OF_SECOND;
          boolean nanosSupported = lastDisplayed.isSupported(nanoOfSecond);
          long nanos = 0;
          if (nanosSupported && curTime.isSupported(nanoOfSecond)) {
            try {
              long nanos_0 = lastDisplayed.getLong(nanoOfSecond);
              long nanos_1 = curTime.getLong(nanoOfSecond);
              nanos = nanos_1 - nanos_0;
              if (untilSeconds > 0 && nanos < 0) {
                nanos += 1000000000;
              } else if (untilSeconds < 0 && nanos > 0) {
                nanos -= 1000000000;
              } else if (untilSeconds == 0 && nanos != 0) {
                try {
                  untilSeconds = lastDisplayed.until(curTime.with(nanoOfSecond, nanos_0), seconds);
                } catch (org.threeten.bp.DateTimeException | ArithmeticException unused) {
                }
              }
            } catch (org.threeten.bp.DateTimeException | ArithmeticException unused) {
            }
          }
          // Integer division truncates, so the 299.5 s example gives 4 minutes and a 5-minute
          // limit still holds the trigger back. A clock set back gives negative minutes, which
          // stay below any positive limit.
          long elapsedMinutes = org.threeten.bp.Duration.ofSeconds(untilSeconds, nanos).getSeconds() / 60;
          if (elapsedMinutes < (long) rateLimit) {
            belowRateLimit = true;
          }
        }
      }
      // Only triggers past their limit, or without one, go on to the condition checks.
      if (!belowRateLimit) {
          array.add(item);
        }
      }

    //Keep the advert ids of triggers whose conditions all match
    Collection arrayListFilter = new ArrayList();

    for (Object next : array) {
      TriggerEntity triggerEntity = (TriggerEntity) next;
      // The evaluator's current keyboardContext and lastLocation decide every trigger in this
      // pass.
      TriggerEvaluator triggerEvaluator = owner.triggerConditionsState;
      if (triggerEvaluator == null) {
        Intrinsics.throwUninitializedPropertyAccessException("triggerConditionsState");
        throw null;
      }
      Condition[] conditions = triggerEntity.conditions;
      Intrinsics.checkNotNullParameter(conditions, "conditions");
      ConditionAnd condition = new ConditionAnd(conditions);
      triggerEvaluator.andEvaluator.getClass();
      // All conditions of one trigger must hold together. A match whose advertId is null adds
      // nothing.
      if (EventUtils.conditionMatches(condition, triggerEvaluator)) {
        String advertUid = triggerEntity.advertId;
        if (advertUid != null) {
          // Two triggers for the same advert add its id twice, but the IN clause still returns
          // that advert's row once.
          arrayListFilter.add(advertUid);
        }
      }
    }

    //Get advert content from DB
    DatabaseHolder database = owner.database;
    if (database == null) {
      Intrinsics.throwUninitializedPropertyAccessException("proxy");
      throw null;
    }
    AdvertDao advertDao = new AdvertDao(database.getDatabase());
    advertDao.getClass();
    // Example with three ids: uid IN (?,?,?) AND ? >= validFrom AND ? <= validTo, taking 5
    // arguments, with the ids at 1 to 3 and the time at 4 and 5. With no ids the list is empty,
    // which SQLite accepts and which matches no row.
    StringBuilder builder = new StringBuilder("SELECT * FROM adverts WHERE uid IN (");
    int n_bindables = arrayListFilter.size();
    androidx.room.util.StringUtil.appendPlaceholders(builder, n_bindables); /* one placeholder per advert id */
    String sql = builder.append(") AND ").append("?").append(" >= validFrom AND ").append("?").append(" <= validTo").toString();
    androidx.room.RoomSQLiteQuery advertsQuery = androidx.room.RoomSQLiteQuery.acquire(sql, n_bindables + 2); //advert ids plus the two time bounds
    // Bind positions are 1-based and follow the collection's order.
    int bindIndex = 1;
    for (Object advertId : arrayListFilter) {
      if (advertId == null) {
          advertsQuery.bindNull(bindIndex);
        } else {
          advertsQuery.bindString(bindIndex, (String) advertId);
        }
        ++bindIndex;
    }
    // The time bounds take the two positions after the ids, using the same instant as the trigger
    // query.
    advertsQuery.bindString(n_bindables + 1, now);
    advertsQuery.bindString(n_bindables + 2, now);
    androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) advertDao.db;
    roomDatabase.assertNotSuspendingTransaction();
    Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, advertsQuery, false, null);
    List advertRecords;
    try {
      int rowidCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
      int uidCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int externalIdCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
      int titleCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int descriptionCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
      int priceCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
      int validFromCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
      int validToCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "validTo");
      int rootDomainCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rootDomain");
      int imageCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image");
      int imageWidthCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
      int imageHeightCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
      int linkCol = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");

      // Each nullable column keeps SQL NULL as Java null. The image size columns are boxed, so a
      // missing size stays null rather than becoming 0.
      ArrayList loadedAdverts1 = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        int adverts_rowid = cursor.getInt(rowidCol);
        String uid;
        if (cursor.isNull(uidCol)) {
          uid = null;
        } else {
          uid = cursor.getString(uidCol);
        }
        String adverts_external_id;
        if (cursor.isNull(externalIdCol)) {
          adverts_external_id = null;
        } else {
          adverts_external_id = cursor.getString(externalIdCol);
        }
        String adverts_title;
        if (cursor.isNull(titleCol)) {
          adverts_title = null;
        } else {
          adverts_title = cursor.getString(titleCol);
        }
        String adverts_description;
        if (cursor.isNull(descriptionCol)) {
          adverts_description = null;
        } else {
          adverts_description = cursor.getString(descriptionCol);
        }
        String adverts_price;
        if (cursor.isNull(priceCol)) {
          adverts_price = null;
        } else {
          adverts_price = cursor.getString(priceCol);
        }
        org.threeten.bp.LocalDateTime adverts_validFrom = TypeConverters.toDateTime(cursor.isNull(validFromCol) ? null : cursor.getString(validFromCol));
        org.threeten.bp.LocalDateTime adverts_validTo = TypeConverters.toDateTime(cursor.isNull(validToCol) ? null : cursor.getString(validToCol));
        String adverts_rootDomain;
        if (cursor.isNull(rootDomainCol)) {
          adverts_rootDomain = null;
        } else {
          adverts_rootDomain = cursor.getString(rootDomainCol);
        }
        String adverts_image;
        if (cursor.isNull(imageCol)) {
          adverts_image = null;
        } else {
          adverts_image = cursor.getString(imageCol);
        }
        Integer adverts_image_width;
        if (cursor.isNull(imageWidthCol)) {
          adverts_image_width = null;
        } else {
          adverts_image_width = Integer.valueOf(cursor.getInt(imageWidthCol));
        }
        Integer adverts_image_height;
        if (cursor.isNull(imageHeightCol)) {
          adverts_image_height = null;
        } else {
          adverts_image_height = Integer.valueOf(cursor.getInt(imageHeightCol));
        }
        String adverts_link;
        if (cursor.isNull(linkCol)) {
          adverts_link = null;
        } else {
          adverts_link = cursor.getString(linkCol);
        }
        loadedAdverts1.add(new AdvertEntity(
            adverts_rowid,
            uid,
            adverts_external_id,
            adverts_title,
            adverts_description,
            adverts_price,
            adverts_validFrom,
            adverts_validTo,
            adverts_rootDomain,
            adverts_image,
            adverts_image_width,
            adverts_image_height,
            adverts_link));
      }
      advertRecords = loadedAdverts1;
    } finally {
      // Closes the cursor and releases the query even if reading a row throws.
      cursor.close();
      advertsQuery.release();
    }

    //Map to adverts
    Iterable advertEntities = advertRecords;
    // collectionSizeOrDefault presizes the list to the record count, falling back to 10 only for
    // non-collections.
    ArrayList advertArray = new ArrayList(CollectionsKt.collectionSizeOrDefault(advertEntities, 10));
    Iterator receptive = advertEntities.iterator();
    while (receptive.hasNext()) {
      AdvertEntity entity = (AdvertEntity) receptive.next();
      String advert_uid = entity.uid;
      String title = entity.title;
      String advert_title = title;
      String image = entity.image;
      String advert_image = image;
      Integer imageWidth = entity.imageWidth;
      Integer advert_width = imageWidth;
      Integer imageHeight = entity.imageHeight;
      Integer advert_height = imageHeight;
      String link = entity.link;
      String advert_link = link;
      // Only uid, title, image, image size and link reach the Advert. The external id,
      // description, price, validity dates and root domain are dropped. The constructor takes
      // image, width, height, link, uid and title in that order.
      Advert advert = new Advert(
          advert_image,
          advert_width,
          advert_height,
          advert_link,
          advert_uid,
          advert_title);
      advertArray.add(advert);
    }

    // Returned directly, never the suspension marker, which load() relies on for its cast.
    return advertArray;
  }

  /** Loads the adverts at once, on the calling thread (FetchAdvertsResultLambda runs it on the IO dispatcher). */
  public AdvertLoader(AdvertsViewModel avm) {
    // No continuation is bound. load() calls invokeSuspend directly, so none is ever resumed.
    this(avm, null);
  }

  @SuppressWarnings("unchecked")
  public final List<Advert> load() {
    // Exceptions from the queries or from JSON decoding propagate to the caller unchanged.
    return (List<Advert>) invokeSuspend(Unit.INSTANCE);
  }
}
