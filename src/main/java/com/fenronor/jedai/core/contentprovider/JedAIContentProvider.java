package com.fenronor.jedai.core.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.fenronor.jedai.common.contracts.JedAIContract;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.internal.LoggerFactory;

import java.nio.ByteBuffer;

/**
 * A read-only ContentProvider implementation
 */
public class JedAIContentProvider extends ContentProvider
{
    private static int opaqueMirror;
    private static long decodeKey;
    private static char[] encodedTable;
    private static int opaqueState;
    /**
     * uri matcher is used to understand which type of data is being requested
     */
    private static final UriMatcher uriMatcher;

    static
    {
        try
        {
            opaqueState = 1;
            decodeKey = -3346449902102442424L;
            char[] table = new char[633];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 633);
            encodedTable = table;
            String name = JedAIContentProvider.class.getName();
            if (LoggerFactory.instance == null)
            {
                LoggerFactory.instance = new LoggerFactory();
                int state = opaqueMirror + 35;
                opaqueState = state % 128;
            }
            LoggerFactory.instance.getOrCreate(name);
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            int state = opaqueMirror + 21;
            opaqueState = state % 128;
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
    }

    /**
     * the ContentProvider lifecycle method, where we set up our configuration
     *
     * @return true
     */
    @Override
    public boolean onCreate()
    {
        int state = opaqueState + 33;
        opaqueMirror = state % 128;
        uriMatcher.addURI(JedAIContract.getAuthority(getContext()), decode(0, 8, '\ua7bd').intern(), 1);
        uriMatcher.addURI(JedAIContract.getAuthority(getContext()), decode(8, 5, '\u2b2c').intern(), 17);
        uriMatcher.addURI(JedAIContract.getAuthority(getContext()), decode(13, 7, '\0').intern(), 257);
        uriMatcher.addURI(JedAIContract.getAuthority(getContext()), decode(20, 5, '\u1274').intern(), 4097);
        int exitState = opaqueMirror + 115;
        opaqueState = exitState % 128;
        if (exitState % 2 == 0)
        {
            // integrity trap: always fails with NullPointerException
            ((JedAIContentProvider) null).superHashCode();
        }
        return true;
    }

    /**
     * @param uri           ignored
     * @param selection     ignored
     * @param selectionArgs ignored
     * @return ignored
     * @throws UnsupportedOperationException always
     */
    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs)
    {
        throw new UnsupportedOperationException(decode(25, 19, '\0').intern());
    }

    /**
     * @param uri the requested uri
     * @return The type of the resource the uri is pointing to
     */
    @Override
    public String getType(@NonNull final Uri uri)
    {
        int state = opaqueState + 55;
        opaqueMirror = state % 128;
        int match = uriMatcher.match(uri);
        if (state % 2 != 0)
        {
            // integrity trap: always fails with NullPointerException
            int length = ((Object[]) null).length;
        }
        switch (match)
        {
            case 1:
                return decode(44, 66, '\0').intern();
            case 17:
                return decode(110, 62, '\0').intern();
            case 4097:
            {
                String type = decode(235, 61, '\0').intern();
                int exitState = opaqueState + 89;
                opaqueMirror = exitState % 128;
                return type;
            }
            case 257:
                return decode(172, 63, '\uf27c').intern();
            default:
                throw new IllegalArgumentException(decode(296, 20, '\u2460').intern() + uri.toString());
        }
    }

    /**
     * @param uri    ignored
     * @param values ignored
     * @return ignored
     * @throws UnsupportedOperationException always
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values)
    {
        throw new UnsupportedOperationException( decode(25, 19, '\0').intern() );
    }

    /**
     * prefixes matching entries of the projection in place
     *
     * @param projection the columns the user has selected, when executing the query
     */
    private static void qualifyColumns(final String[] projection)
    {
        int state = opaqueState + 49;
        opaqueMirror = state % 128;
        if (state % 2 != 0)
        {
            // integrity trap: always fails with NullPointerException
            ((JedAIContentProvider) null).superHashCode();
        }
        if (projection == null)
        {
            return;
        }
        for (int i = 0; i < projection.length; i++)
        {
            int loopState = opaqueMirror + 37;
            opaqueState = loopState % 128;
            if (loopState % 2 == 0 ? projection[i].equals(decode(25486, 5, '\0').intern())
                    : projection[i].equals(decode(316, 3, '\0').intern()))
            {
                projection[i] = decode(319, 2, '\u38ee').intern() + projection[i];
            }
            int exitState = opaqueState + 81;
            opaqueMirror = exitState % 128;
        }
    }

    /**
     * @param uri           the requested uri
     * @param projection    the columns the user has selected, when executing the query
     * @param selection     the where clause
     * @param selectionArgs the parameters of the where clause
     * @param sortOrder     the sorting order to apply to the query
     * @return the result of the execution of the query or null when no context or database is available
     */
    @Override
    public Cursor query(@NonNull final Uri uri, final String[] projection, final String selection,
                        final String[] selectionArgs, final String sortOrder)
    {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setStrict(true);
        SQLiteDatabase db;
        Context context = getContext();
        String groupBy = null;
        String having = null;
        String orderBy = sortOrder;

        if ( context == null )
        {
            return null;
        }

        context = context.getApplicationContext();
        String whereClause = selection;

        if ( context == null )
        {
            int state = opaqueMirror + 103;
            opaqueState = state % 128;
            if (state % 2 == 0)
            {
                // integrity trap: always fails with ArithmeticException
                int trap = 79 / 0;
            }
            return null;
        }

        switch (uriMatcher.match(uri))
        {
            case 1:
                queryBuilder.setTables(decode(375, 8, '\0').intern());
                db = JedAIApiWrapperThreadSafe.getInstance(context).lazyApi.get().locationRecorder.databaseHelper.openReadable();
                break;
            case 17:
                queryBuilder.setTables(decode(383, 44, '\uf5f2').intern());
                qualifyColumns(projection);
                db = JedAIApiWrapperThreadSafe.getInstance(context).lazyApi.get().poiRepository.source.openReadable();
                break;
            case 4097:
                queryBuilder.setTables(decode(549, 5, '\u7387').intern());
                db = JedAIApiWrapperThreadSafe.getInstance(context).lazyApi.get().poiRepository.source.openReadable();
                orderBy = decode(554, 16, '\u9bc1').intern();
                if (sortOrder != null)
                {
                    orderBy += decode(570, 1, '\0').intern() + sortOrder;
                }
                break;
            case 257:
            {
                queryBuilder.setTables(decode(427, 46, '\0').intern());
                db = JedAIApiWrapperThreadSafe.getInstance(context).lazyApi.get().poiRepository.source.openReadable();
                groupBy = decode(473, 5, '\0').intern();
                having = decode(478, 8, '\u4228').intern();
                qualifyColumns(projection);
                if (projection != null)
                {
                    for (int i = 0; i < projection.length; i++)
                    {
                        int loopState = opaqueState + 49;
                        opaqueMirror = loopState % 128;
                        if (loopState % 2 != 0 ? projection[ i ].equals(decode(24561, 4, '\u707f').intern())
                                : projection[ i ].equals(decode(486, 5, '\u707f').intern()))
                        {
                            projection[ i ] = decode(491, 10, '\u9c66').intern() + projection[ i ];
                        }
                    }
                }
                if (whereClause == null)
                {
                    whereClause = "";
                }
                else
                {
                    whereClause = decode(501, 1, '\0').intern() + whereClause + decode(502, 5, '\u20cf').intern();
                    int state = opaqueState + 109;
                    opaqueMirror = state % 128;
                }
                whereClause += decode(507, 42, '\u84cd').intern();
                break;
            }
            default:
                throw new IllegalArgumentException(decode(296, 20, '\u2460').intern() + uri.toString());
        }

        if (db == null)
        {
            return null;
        }

        final android.database.Cursor cursor = queryBuilder.query(db, projection, whereClause, selectionArgs, groupBy, having, orderBy);
        if (cursor != null)
        {
            int state = opaqueState + 11;
            opaqueMirror = state % 128;
            if (state % 2 != 0)
            {
                // integrity trap: always fails with ArithmeticException
                int trap = 33 / 0;
            }
            if ( getContext() == null )
            {
                throw new IllegalStateException( decode(618, 15, '\u5ceb').intern() );
            }

            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * @param uri           ignored
     * @param values        ignored
     * @param selection     ignored
     * @param selectionArgs ignored
     * @return ignored
     * @throws UnsupportedOperationException always
     */
    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
                      final String[] selectionArgs)
    {
        throw new UnsupportedOperationException(decode(25, 19, '\0').intern());
    }

    /**
     * Decodes a string of the given length from the encoded table, starting at the given offset.
     */
    private static String decode(int offset, int length, char key)
    {
        char[] chars = new char[length];
        int index = 0;
        while (index < length)
        {
            int state = opaqueState + 93;
            opaqueMirror = state % 128;
            chars[index] = (char) (int) (encodedTable[offset + index] ^ index * decodeKey ^ key);
            index++;
            int exitState = opaqueState + 81;
            opaqueMirror = exitState % 128;
        }
        return new String(chars);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }

}
