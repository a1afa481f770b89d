/*
 * Stores one StartSessionInformation record in a Room table and reads it back, flattening its
 * nested settings, queue, branding and contextual-action objects into 31 columns. The constructor
 * builds four statement helpers on the shared RoomDatabase: an insert-or-replace adapter, a delete
 * adapter and an update adapter that both match rows by the singleton column, and a reusable
 * delete-everything statement. Each write method wraps its helper call in its own transaction. get
 * and getFlowable run the same LIMIT 1 query and rebuild the object graph, treating a nested
 * object as absent only when all of its columns are NULL. The parameter order in the insert and
 * update bindings must match the column lists in their SQL, and the column names read back must
 * match those written.
 */
package com.zennetec.snowchat.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.snowchat.network.BrandingSettingsContainer;
import com.zennetec.snowchat.network.ContactSettings;
import com.zennetec.snowchat.network.ContactSettingsField;
import com.zennetec.snowchat.network.ContextualActionControl;
import com.zennetec.snowchat.network.SessionSettings;
import com.zennetec.snowchat.network.StartSessionInformation;
import com.zennetec.snowchat.network.SupportQueue;
import com.zennetec.snowchat.network.UiMetadata;
import com.zennetec.snowchat.network.VirtualAgentProfile;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SessionInformationDao. Every write method and get check that they are not
 * inside a suspending transaction before using the database, and all statements run against the
 * single __db given to the constructor.
 */
public final class SessionInformationDao_Impl extends SessionInformationDao {
  /**
   * The adapters and the shared delete statement are built against this same instance, so their
   * statements and transactions all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row per entity with INSERT OR REPLACE, so inserting a row that conflicts with an
   * existing one on a unique key replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<StartSessionInformation> __insertionAdapterOfStartSessionInformation;

  /**
   * Deletes by the singleton value alone; all other fields of the entity passed in are ignored
   * when choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<StartSessionInformation> __deletionAdapterOfStartSessionInformation;

  /**
   * Rewrites all 31 columns of the row whose singleton equals the entity's singleton.
   */
  private final EntityDeletionOrUpdateAdapter<StartSessionInformation> __updateAdapterOfStartSessionInformation;

  /**
   * Turns the UiMetadata object into the String stored in the uiMetadata column and back again.
   * Both bindings use it when writing, and both read paths use it when rebuilding.
   */
  private final Converters __converters = new Converters();

  /**
   * Reusable statement that empties the whole table whatever the singleton values; deleteAll
   * acquires it and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the helpers; no SQL runs here. Each helper compiles its query from createQuery
   * when its statement is first acquired.
   */
  public SessionInformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert helper whose bind method maps one entity onto the 31 positional parameters of the
    // INSERT statement.
    this.__insertionAdapterOfStartSessionInformation = new EntityInsertionAdapter<StartSessionInformation>(__db) {
      @Override
      public String createQuery() {
        // The 31 column names are listed in the same order as bind indices 1 to 31 below. Adding
        // or moving a column means renumbering both together; otherwise values land in the wrong
        // column without any error.
        return "INSERT OR REPLACE INTO `StartSessionInformation` (`sessionId`,`consumerId`,`consumerAccountId`,`conversationId`,`channelId`,`taskId`,`liveAgentOnlyMode`,`singleton`,`csrfToken`,`voiceEnabled`,`textDirection`,`liveAgentEnabled`,`session_settings_avatar`,`contact_settings_status`,`contact_settings_email_label`,`contact_settings_email_value`,`contact_settings_phone_label`,`contact_settings_phone_value`,`type`,`active`,`averageWaitTime`,`sysId`,`queueAmbChannel`,`avatar`,`status`,`email_label`,`email_value`,`phone_label`,`phone_value`,`uiType`,`uiMetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before each execution. It binds every index on every path,
      // including explicit NULLs, because the same compiled statement is reused for each entity in
      // a batch and an unbound index would keep the previous entity's value.
      @Override
      public void bind(SupportSQLiteStatement stmt, StartSessionInformation value) {
        // Text fields need an explicit null check because bindString takes a non-null String, so
        // null is sent as bindNull instead.
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
        if (value.getConsumerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConsumerId());
        }
        if (value.getConsumerAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsumerAccountId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConversationId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskId());
        }
        // The nullable Boolean is passed through an Integer so that null stays SQL NULL while true
        // and false become 1 and 0; for example, Boolean.FALSE binds 0, not NULL.
        final Integer _tmp;
        if (value.getLiveAgentOnlyMode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLiveAgentOnlyMode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // singleton is a primitive and is bound without a null check, so this column is never
        // NULL; the delete and update helpers use it as the row key.
        stmt.bindLong(8, value.getSingleton());
        if (value.getCsrfToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCsrfToken());
        }
        final SessionSettings _tmpSettings = value.getSettings();
        // Flattens the nested SessionSettings into indices 10 to 18. When settings is null, the
        // outer else binds all nine to NULL, and the read path turns that back into null settings.
        if(_tmpSettings != null){        if (_tmpSettings.getVoiceEnabled() == null) {
          stmt.bindNull(10);
        } else {
          // Nullable Boolean flags in the nested objects are stored as 1 or 0, and null becomes
          // NULL, the same as liveAgentOnlyMode above.
          stmt.bindLong(10, _tmpSettings.getVoiceEnabled() ? 1L : 0L);
        }
        if (_tmpSettings.getTextDirection() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpSettings.getTextDirection());
        }
        if (_tmpSettings.getLiveAgentEnabled() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpSettings.getLiveAgentEnabled() ? 1L : 0L);
        }
        final VirtualAgentProfile _tmpVirtualAgentProfile = _tmpSettings.getVirtualAgentProfile();
        // The virtual agent profile contributes only its avatar, at index 13. A null profile and a
        // profile with a null avatar both store NULL, and on reading both come back as a null
        // profile.
        if(_tmpVirtualAgentProfile != null){        if (_tmpVirtualAgentProfile.getAvatar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpVirtualAgentProfile.getAvatar());
        }
        } else {
          stmt.bindNull(13);
        }
        final ContactSettings _tmpContactSettings = _tmpSettings.getContactSettings();
        // Contact settings fill indices 14 to 18: status as 1 or 0, then the email and phone
        // fields as label/value pairs. Each null level binds NULL for every index beneath it, so
        // no index is skipped on any path.
        if(_tmpContactSettings != null){        if (_tmpContactSettings.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpContactSettings.getStatus() ? 1L : 0L);
        }
        final ContactSettingsField _tmpEmail = _tmpContactSettings.getEmail();
        // Email label and value go to indices 15 and 16. A null email binds both to NULL, which
        // the reader cannot tell apart from an email whose label and value are both null.
        if(_tmpEmail != null){        if (_tmpEmail.getLabel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpEmail.getLabel());
        }
        if (_tmpEmail.getValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpEmail.getValue());
        }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final ContactSettingsField _tmpPhone = _tmpContactSettings.getPhone();
        // Phone label and value go to indices 17 and 18, with the same null handling as the email
        // pair.
        if(_tmpPhone != null){        if (_tmpPhone.getLabel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpPhone.getLabel());
        }
        if (_tmpPhone.getValue() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpPhone.getValue());
        }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        } else {
          // No contact settings: the status, email and phone indices, five in all, are set to
          // NULL.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        } else {
          // No settings at all: indices 10 to 18 are all set to NULL.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final SupportQueue _tmpSupportQueue = value.getSupportQueue();
        // The support queue maps to indices 19 to 23. active is stored as 1 or 0, and the other
        // four, including averageWaitTime, are stored as text.
        if(_tmpSupportQueue != null){        if (_tmpSupportQueue.getType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpSupportQueue.getType());
        }
        if (_tmpSupportQueue.getActive() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpSupportQueue.getActive() ? 1L : 0L);
        }
        if (_tmpSupportQueue.getAverageWaitTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpSupportQueue.getAverageWaitTime());
        }
        if (_tmpSupportQueue.getSysId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpSupportQueue.getSysId());
        }
        if (_tmpSupportQueue.getQueueAmbChannel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpSupportQueue.getQueueAmbChannel());
        }
        } else {
          // Null queue: all five queue indices are set to NULL.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final BrandingSettingsContainer _tmpBrandingSettings = value.getBrandingSettings();
        // Branding settings use the same VirtualAgentProfile and ContactSettings shapes but write
        // to indices 24 to 29, whose columns have no session_settings_ or contact_settings_
        // prefix. The two copies are therefore stored and read back independently.
        if(_tmpBrandingSettings != null){        final VirtualAgentProfile _tmpVirtualAgentProfile_1 = _tmpBrandingSettings.getVirtualAgentProfile();
        if(_tmpVirtualAgentProfile_1 != null){        if (_tmpVirtualAgentProfile_1.getAvatar() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpVirtualAgentProfile_1.getAvatar());
        }
        } else {
          stmt.bindNull(24);
        }
        final ContactSettings _tmpContactSettings_1 = _tmpBrandingSettings.getContactSettings();
        // Branding contact settings: status at index 25, the email pair at 26 and 27, and the
        // phone pair at 28 and 29.
        if(_tmpContactSettings_1 != null){        if (_tmpContactSettings_1.getStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmpContactSettings_1.getStatus() ? 1L : 0L);
        }
        final ContactSettingsField _tmpEmail_1 = _tmpContactSettings_1.getEmail();
        if(_tmpEmail_1 != null){        if (_tmpEmail_1.getLabel() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpEmail_1.getLabel());
        }
        if (_tmpEmail_1.getValue() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmpEmail_1.getValue());
        }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        final ContactSettingsField _tmpPhone_1 = _tmpContactSettings_1.getPhone();
        // The branding phone pair follows the same rule as the settings phone pair, only at
        // indices 28 and 29.
        if(_tmpPhone_1 != null){        if (_tmpPhone_1.getLabel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpPhone_1.getLabel());
        }
        if (_tmpPhone_1.getValue() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmpPhone_1.getValue());
        }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        } else {
          // Branding with no contact settings: indices 25 to 29 are set to NULL, while the avatar
          // at 24 has already been bound.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        } else {
          // No branding: all six branding indices, 24 to 29, are set to NULL.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        final ContextualActionControl _tmpContextualActionControl = value.getContextualActionControl();
        // The contextual action control fills the last two indices: uiType as text at 30 and the
        // converted metadata at 31.
        if(_tmpContextualActionControl != null){        if (_tmpContextualActionControl.getUiType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmpContextualActionControl.getUiType());
        }
        // The converter is called even when getUiMetadata returns null. Its result is checked for
        // null, and a null result binds NULL rather than being passed to bindString.
        final String _tmp_1 = __converters.convertUiMetadataToString(_tmpContextualActionControl.getUiMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_1);
        }
        } else {
          // Null control: indices 30 and 31 are set to NULL.
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
      }
    };
    // Delete helper. handle runs it once for the given entity and removes whichever row has that
    // entity's singleton value, whatever the row's other columns hold.
    this.__deletionAdapterOfStartSessionInformation = new EntityDeletionOrUpdateAdapter<StartSessionInformation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StartSessionInformation` WHERE `singleton` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartSessionInformation value) {
        // The only placeholder is the WHERE value.
        stmt.bindLong(1, value.getSingleton());
      }
    };
    // Update helper. OR ABORT makes a constraint violation fail this statement with an error
    // instead of replacing another row. If no row has the singleton value, nothing changes and
    // nothing is inserted.
    this.__updateAdapterOfStartSessionInformation = new EntityDeletionOrUpdateAdapter<StartSessionInformation>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 31 are the SET values, in the insert's column order, and parameter 32 is
        // the WHERE key.
        return "UPDATE OR ABORT `StartSessionInformation` SET `sessionId` = ?,`consumerId` = ?,`consumerAccountId` = ?,`conversationId` = ?,`channelId` = ?,`taskId` = ?,`liveAgentOnlyMode` = ?,`singleton` = ?,`csrfToken` = ?,`voiceEnabled` = ?,`textDirection` = ?,`liveAgentEnabled` = ?,`session_settings_avatar` = ?,`contact_settings_status` = ?,`contact_settings_email_label` = ?,`contact_settings_email_value` = ?,`contact_settings_phone_label` = ?,`contact_settings_phone_value` = ?,`type` = ?,`active` = ?,`averageWaitTime` = ?,`sysId` = ?,`queueAmbChannel` = ?,`avatar` = ?,`status` = ?,`email_label` = ?,`email_value` = ?,`phone_label` = ?,`phone_value` = ?,`uiType` = ?,`uiMetadata` = ? WHERE `singleton` = ?";
      }

      // Binds indices 1 to 31 exactly as the insert binding does. A change to either must be
      // copied into the other to keep the two column layouts in step.
      @Override
      public void bind(SupportSQLiteStatement stmt, StartSessionInformation value) {
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
        if (value.getConsumerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConsumerId());
        }
        if (value.getConsumerAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsumerAccountId());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConversationId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskId());
        }
        // Same null-preserving Boolean-to-Integer step as in the insert binding.
        final Integer _tmp;
        if (value.getLiveAgentOnlyMode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLiveAgentOnlyMode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // singleton is also written in the SET list, so the row gets back the same value it was
        // found by.
        stmt.bindLong(8, value.getSingleton());
        if (value.getCsrfToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCsrfToken());
        }
        final SessionSettings _tmpSettings = value.getSettings();
        // Settings go to indices 10 to 18, with every index set to NULL when settings or a nested
        // level is null.
        if(_tmpSettings != null){        if (_tmpSettings.getVoiceEnabled() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmpSettings.getVoiceEnabled() ? 1L : 0L);
        }
        if (_tmpSettings.getTextDirection() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpSettings.getTextDirection());
        }
        if (_tmpSettings.getLiveAgentEnabled() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpSettings.getLiveAgentEnabled() ? 1L : 0L);
        }
        final VirtualAgentProfile _tmpVirtualAgentProfile = _tmpSettings.getVirtualAgentProfile();
        if(_tmpVirtualAgentProfile != null){        if (_tmpVirtualAgentProfile.getAvatar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpVirtualAgentProfile.getAvatar());
        }
        } else {
          stmt.bindNull(13);
        }
        final ContactSettings _tmpContactSettings = _tmpSettings.getContactSettings();
        if(_tmpContactSettings != null){        if (_tmpContactSettings.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmpContactSettings.getStatus() ? 1L : 0L);
        }
        final ContactSettingsField _tmpEmail = _tmpContactSettings.getEmail();
        if(_tmpEmail != null){        if (_tmpEmail.getLabel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpEmail.getLabel());
        }
        if (_tmpEmail.getValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpEmail.getValue());
        }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final ContactSettingsField _tmpPhone = _tmpContactSettings.getPhone();
        if(_tmpPhone != null){        if (_tmpPhone.getLabel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpPhone.getLabel());
        }
        if (_tmpPhone.getValue() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpPhone.getValue());
        }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final SupportQueue _tmpSupportQueue = value.getSupportQueue();
        // Queue indices 19 to 23, with the same layout as the insert binding.
        if(_tmpSupportQueue != null){        if (_tmpSupportQueue.getType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpSupportQueue.getType());
        }
        if (_tmpSupportQueue.getActive() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpSupportQueue.getActive() ? 1L : 0L);
        }
        if (_tmpSupportQueue.getAverageWaitTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpSupportQueue.getAverageWaitTime());
        }
        if (_tmpSupportQueue.getSysId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpSupportQueue.getSysId());
        }
        if (_tmpSupportQueue.getQueueAmbChannel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpSupportQueue.getQueueAmbChannel());
        }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final BrandingSettingsContainer _tmpBrandingSettings = value.getBrandingSettings();
        // Branding indices 24 to 29, kept separate from the settings copy at 13 to 18.
        if(_tmpBrandingSettings != null){        final VirtualAgentProfile _tmpVirtualAgentProfile_1 = _tmpBrandingSettings.getVirtualAgentProfile();
        if(_tmpVirtualAgentProfile_1 != null){        if (_tmpVirtualAgentProfile_1.getAvatar() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpVirtualAgentProfile_1.getAvatar());
        }
        } else {
          stmt.bindNull(24);
        }
        final ContactSettings _tmpContactSettings_1 = _tmpBrandingSettings.getContactSettings();
        if(_tmpContactSettings_1 != null){        if (_tmpContactSettings_1.getStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmpContactSettings_1.getStatus() ? 1L : 0L);
        }
        final ContactSettingsField _tmpEmail_1 = _tmpContactSettings_1.getEmail();
        if(_tmpEmail_1 != null){        if (_tmpEmail_1.getLabel() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpEmail_1.getLabel());
        }
        if (_tmpEmail_1.getValue() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmpEmail_1.getValue());
        }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        final ContactSettingsField _tmpPhone_1 = _tmpContactSettings_1.getPhone();
        if(_tmpPhone_1 != null){        if (_tmpPhone_1.getLabel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpPhone_1.getLabel());
        }
        if (_tmpPhone_1.getValue() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmpPhone_1.getValue());
        }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        final ContextualActionControl _tmpContextualActionControl = value.getContextualActionControl();
        // Action control indices 30 and 31; the metadata again goes through the converter.
        if(_tmpContextualActionControl != null){        if (_tmpContextualActionControl.getUiType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmpContextualActionControl.getUiType());
        }
        final String _tmp_1 = __converters.convertUiMetadataToString(_tmpContextualActionControl.getUiMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_1);
        }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // Index 32 is the WHERE singleton = ? parameter. It is bound after the 31 SET values and
        // always holds the same value as index 8.
        stmt.bindLong(32, value.getSingleton());
      }
    };
    // Delete of the whole table with no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StartSessionInformation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StartSessionInformation... sessionInformation) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // in that case before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(sessionInformation);
      // Marking success before endTransaction is what makes endTransaction commit; reaching
      // finally without it rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StartSessionInformation sessionInformation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(sessionInformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StartSessionInformation> sessionInformationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartSessionInformation.insert(sessionInformationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StartSessionInformation sessionInformation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStartSessionInformation.handle(sessionInformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StartSessionInformation... sessionInformation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStartSessionInformation.handleMultiple(sessionInformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public StartSessionInformation get() {
    final String _sql = "SELECT * FROM StartSessionInformation LIMIT 1";
    // 0 is the number of bind arguments. The query object comes from Room's pool and is released
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 31 column positions are looked up by name before any row is read. A missing column
      // throws, which exposes a mismatch between the table and the names used here.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
      final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerAccountId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfLiveAgentOnlyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentOnlyMode");
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
      final int _cursorIndexOfVoiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceEnabled");
      final int _cursorIndexOfTextDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "textDirection");
      final int _cursorIndexOfLiveAgentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentEnabled");
      // The prefixed names belong to the settings copy of the avatar and contact fields; the
      // unprefixed names read further down belong to the branding copy.
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_avatar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_status");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_value");
      final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_label");
      final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAverageWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWaitTime");
      final int _cursorIndexOfSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysId");
      final int _cursorIndexOfQueueAmbChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAmbChannel");
      final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_label");
      final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_value");
      final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_label");
      final int _cursorIndexOfValue_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_value");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uiType");
      final int _cursorIndexOfUiMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "uiMetadata");
      final StartSessionInformation _result;
      // moveToFirst is false only when the result is empty, which gives a null return.
      if (_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpConsumerId;
        _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
        final String _tmpConsumerAccountId;
        _tmpConsumerAccountId = _cursor.getString(_cursorIndexOfConsumerAccountId);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final Boolean _tmpLiveAgentOnlyMode;
        final Integer _tmp;
        // Nullable Boolean read: NULL stays null, and any other integer means true unless it is 0,
        // so a stored 2 would read as true.
        if (_cursor.isNull(_cursorIndexOfLiveAgentOnlyMode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLiveAgentOnlyMode);
        }
        if(_tmp == null){            _tmpLiveAgentOnlyMode = null;}else{        _tmpLiveAgentOnlyMode = _tmp != 0;}
        final int _tmpSingleton;
        // Read as a primitive int, matching the primitive the bindings write.
        _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        final String _tmpCsrfToken;
        _tmpCsrfToken = _cursor.getString(_cursorIndexOfCsrfToken);
        final SessionSettings _tmpSettings;
        // SessionSettings is built only if at least one of its nine columns is non-NULL. For
        // example, settings whose flags, text direction, profile and contact settings were all
        // null were written as nine NULLs and come back as null settings, not as an empty object.
        if (!(_cursor.isNull(_cursorIndexOfVoiceEnabled) && _cursor.isNull(_cursorIndexOfTextDirection) && _cursor.isNull(_cursorIndexOfLiveAgentEnabled) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1))) {
          final Boolean _tmpVoiceEnabled;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVoiceEnabled)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfVoiceEnabled);
          }
          if(_tmp_1 == null){            _tmpVoiceEnabled = null;}else{        _tmpVoiceEnabled = _tmp_1 != 0;}
          final String _tmpTextDirection;
          // Text columns are read with getString without an isNull check; a NULL column gives
          // null, which is passed straight to the constructor.
          _tmpTextDirection = _cursor.getString(_cursorIndexOfTextDirection);
          final Boolean _tmpLiveAgentEnabled;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLiveAgentEnabled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfLiveAgentEnabled);
          }
          if(_tmp_2 == null){            _tmpLiveAgentEnabled = null;}else{        _tmpLiveAgentEnabled = _tmp_2 != 0;}
          final VirtualAgentProfile _tmpVirtualAgentProfile;
          // A profile exists only when its single avatar column is non-NULL.
          if (! _cursor.isNull(_cursorIndexOfAvatar)) {
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _tmpVirtualAgentProfile = new VirtualAgentProfile(_tmpAvatar);
          }  else  {
            _tmpVirtualAgentProfile = null;
          }
          final ContactSettings _tmpContactSettings;
          // Contact settings exist if status or any of the four email and phone columns is
          // non-NULL. For example, storing only an email label gives ContactSettings(null, email,
          // null), where email has that label and a null value.
          if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1))) {
            final Boolean _tmpStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
            }
            if(_tmp_3 == null){            _tmpStatus = null;}else{        _tmpStatus = _tmp_3 != 0;}
            final ContactSettingsField _tmpEmail;
            // An email with a label but a NULL value is still built, with value null; only when
            // both are NULL is the email null.
            if (!(_cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue))) {
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              final String _tmpValue;
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
              _tmpEmail = new ContactSettingsField(_tmpLabel,_tmpValue);
            }  else  {
              _tmpEmail = null;
            }
            final ContactSettingsField _tmpPhone;
            // The phone pair follows the same rule as the email pair.
            if (!(_cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1))) {
              final String _tmpLabel_1;
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
              final String _tmpValue_1;
              _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
              _tmpPhone = new ContactSettingsField(_tmpLabel_1,_tmpValue_1);
            }  else  {
              _tmpPhone = null;
            }
            _tmpContactSettings = new ContactSettings(_tmpStatus,_tmpEmail,_tmpPhone);
          }  else  {
            _tmpContactSettings = null;
          }
          // The constructor's argument order differs from the column order: profile, contact
          // settings, voiceEnabled, textDirection, liveAgentEnabled.
          _tmpSettings = new SessionSettings(_tmpVirtualAgentProfile,_tmpContactSettings,_tmpVoiceEnabled,_tmpTextDirection,_tmpLiveAgentEnabled);
        }  else  {
          _tmpSettings = null;
        }
        final SupportQueue _tmpSupportQueue;
        // SupportQueue is rebuilt when any of its five columns is non-NULL; a queue whose fields
        // were all null reads back as null.
        if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAverageWaitTime) && _cursor.isNull(_cursorIndexOfSysId) && _cursor.isNull(_cursorIndexOfQueueAmbChannel))) {
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final Boolean _tmpActive;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
          }
          if(_tmp_4 == null){            _tmpActive = null;}else{        _tmpActive = _tmp_4 != 0;}
          final String _tmpAverageWaitTime;
          _tmpAverageWaitTime = _cursor.getString(_cursorIndexOfAverageWaitTime);
          final String _tmpSysId;
          _tmpSysId = _cursor.getString(_cursorIndexOfSysId);
          final String _tmpQueueAmbChannel;
          _tmpQueueAmbChannel = _cursor.getString(_cursorIndexOfQueueAmbChannel);
          _tmpSupportQueue = new SupportQueue(_tmpType,_tmpActive,_tmpAverageWaitTime,_tmpSysId,_tmpQueueAmbChannel);
        }  else  {
          _tmpSupportQueue = null;
        }
        final BrandingSettingsContainer _tmpBrandingSettings;
        // Branding is built when any of its six columns is non-NULL. Its profile and contact
        // settings then follow the same any-non-NULL rules as the settings copy, using the
        // unprefixed columns.
        if (!(_cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3))) {
          final VirtualAgentProfile _tmpVirtualAgentProfile_1;
          if (! _cursor.isNull(_cursorIndexOfAvatar_1)) {
            final String _tmpAvatar_1;
            _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
            _tmpVirtualAgentProfile_1 = new VirtualAgentProfile(_tmpAvatar_1);
          }  else  {
            _tmpVirtualAgentProfile_1 = null;
          }
          final ContactSettings _tmpContactSettings_1;
          if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3))) {
            final Boolean _tmpStatus_1;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus_1)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfStatus_1);
            }
            if(_tmp_5 == null){            _tmpStatus_1 = null;}else{        _tmpStatus_1 = _tmp_5 != 0;}
            final ContactSettingsField _tmpEmail_1;
            if (!(_cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2))) {
              final String _tmpLabel_2;
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
              final String _tmpValue_2;
              _tmpValue_2 = _cursor.getString(_cursorIndexOfValue_2);
              _tmpEmail_1 = new ContactSettingsField(_tmpLabel_2,_tmpValue_2);
            }  else  {
              _tmpEmail_1 = null;
            }
            final ContactSettingsField _tmpPhone_1;
            if (!(_cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3))) {
              final String _tmpLabel_3;
              _tmpLabel_3 = _cursor.getString(_cursorIndexOfLabel_3);
              final String _tmpValue_3;
              _tmpValue_3 = _cursor.getString(_cursorIndexOfValue_3);
              _tmpPhone_1 = new ContactSettingsField(_tmpLabel_3,_tmpValue_3);
            }  else  {
              _tmpPhone_1 = null;
            }
            _tmpContactSettings_1 = new ContactSettings(_tmpStatus_1,_tmpEmail_1,_tmpPhone_1);
          }  else  {
            _tmpContactSettings_1 = null;
          }
          _tmpBrandingSettings = new BrandingSettingsContainer(_tmpVirtualAgentProfile_1,_tmpContactSettings_1);
        }  else  {
          _tmpBrandingSettings = null;
        }
        final ContextualActionControl _tmpContextualActionControl;
        // The action control exists when uiType or uiMetadata is non-NULL. The stored metadata
        // string, which may be null, is passed to the converter as it is.
        if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUiMetadata))) {
          final String _tmpUiType;
          _tmpUiType = _cursor.getString(_cursorIndexOfType_1);
          final UiMetadata _tmpUiMetadata;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfUiMetadata);
          _tmpUiMetadata = __converters.convertStringToUiMetadata(_tmp_6);
          _tmpContextualActionControl = new ContextualActionControl(_tmpUiType,_tmpUiMetadata);
        }  else  {
          _tmpContextualActionControl = null;
        }
        // The StartSessionInformation constructor does not follow the column order: settings,
        // queue, liveAgentOnlyMode, branding and action control come after taskId, and singleton
        // and csrfToken come last.
        _result = new StartSessionInformation(_tmpSessionId,_tmpConsumerId,_tmpConsumerAccountId,_tmpConversationId,_tmpChannelId,_tmpTaskId,_tmpSettings,_tmpSupportQueue,_tmpLiveAgentOnlyMode,_tmpBrandingSettings,_tmpContextualActionControl,_tmpSingleton,_tmpCsrfToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<StartSessionInformation> getFlowable() {
    final String _sql = "SELECT * FROM StartSessionInformation LIMIT 1";
    // Acquired once and shared by every rerun of call below, so it cannot be released after each
    // query; finalize releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction and is run on Room's query executor.
    // The table-name array is the set of tables Room watches to trigger reruns.
    return RxRoom.createFlowable(__db, false, new String[] {"StartSessionInformation"}, new Callable<StartSessionInformation>() {
      @Override
      public StartSessionInformation call() throws Exception {
        // A new cursor is opened on each rerun and closed in finally, while _statement stays open
        // for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups and object rebuilding below repeat get's steps. Any schema or
          // mapping change must be applied to both.
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
          final int _cursorIndexOfConsumerAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerAccountId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfLiveAgentOnlyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentOnlyMode");
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final int _cursorIndexOfCsrfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "csrfToken");
          final int _cursorIndexOfVoiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceEnabled");
          final int _cursorIndexOfTextDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "textDirection");
          final int _cursorIndexOfLiveAgentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentEnabled");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "session_settings_avatar");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_status");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_email_value");
          final int _cursorIndexOfLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_label");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_settings_phone_value");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAverageWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageWaitTime");
          final int _cursorIndexOfSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysId");
          final int _cursorIndexOfQueueAmbChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "queueAmbChannel");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_label");
          final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_value");
          final int _cursorIndexOfLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_label");
          final int _cursorIndexOfValue_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_value");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uiType");
          final int _cursorIndexOfUiMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "uiMetadata");
          final StartSessionInformation _result;
          // An empty table gives a null result, which produces no emission.
          if (_cursor.moveToFirst()) {
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final String _tmpConsumerId;
            _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            final String _tmpConsumerAccountId;
            _tmpConsumerAccountId = _cursor.getString(_cursorIndexOfConsumerAccountId);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final Boolean _tmpLiveAgentOnlyMode;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLiveAgentOnlyMode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLiveAgentOnlyMode);
            }
            if(_tmp == null){            _tmpLiveAgentOnlyMode = null;}else{        _tmpLiveAgentOnlyMode = _tmp != 0;}
            final int _tmpSingleton;
            _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            final String _tmpCsrfToken;
            _tmpCsrfToken = _cursor.getString(_cursorIndexOfCsrfToken);
            final SessionSettings _tmpSettings;
            // Same rule as in get: settings are null only if all nine of their columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfVoiceEnabled) && _cursor.isNull(_cursorIndexOfTextDirection) && _cursor.isNull(_cursorIndexOfLiveAgentEnabled) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1))) {
              final Boolean _tmpVoiceEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfVoiceEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfVoiceEnabled);
              }
              if(_tmp_1 == null){            _tmpVoiceEnabled = null;}else{        _tmpVoiceEnabled = _tmp_1 != 0;}
              final String _tmpTextDirection;
              _tmpTextDirection = _cursor.getString(_cursorIndexOfTextDirection);
              final Boolean _tmpLiveAgentEnabled;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfLiveAgentEnabled)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfLiveAgentEnabled);
              }
              if(_tmp_2 == null){            _tmpLiveAgentEnabled = null;}else{        _tmpLiveAgentEnabled = _tmp_2 != 0;}
              final VirtualAgentProfile _tmpVirtualAgentProfile;
              if (! _cursor.isNull(_cursorIndexOfAvatar)) {
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _tmpVirtualAgentProfile = new VirtualAgentProfile(_tmpAvatar);
              }  else  {
                _tmpVirtualAgentProfile = null;
              }
              final ContactSettings _tmpContactSettings;
              // Contact settings exist when any of the five contact columns is non-NULL, the same
              // as in get.
              if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1))) {
                final Boolean _tmpStatus;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                }
                if(_tmp_3 == null){            _tmpStatus = null;}else{        _tmpStatus = _tmp_3 != 0;}
                final ContactSettingsField _tmpEmail;
                if (!(_cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfValue))) {
                  final String _tmpLabel;
                  _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                  final String _tmpValue;
                  _tmpValue = _cursor.getString(_cursorIndexOfValue);
                  _tmpEmail = new ContactSettingsField(_tmpLabel,_tmpValue);
                }  else  {
                  _tmpEmail = null;
                }
                final ContactSettingsField _tmpPhone;
                if (!(_cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfValue_1))) {
                  final String _tmpLabel_1;
                  _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
                  final String _tmpValue_1;
                  _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                  _tmpPhone = new ContactSettingsField(_tmpLabel_1,_tmpValue_1);
                }  else  {
                  _tmpPhone = null;
                }
                _tmpContactSettings = new ContactSettings(_tmpStatus,_tmpEmail,_tmpPhone);
              }  else  {
                _tmpContactSettings = null;
              }
              _tmpSettings = new SessionSettings(_tmpVirtualAgentProfile,_tmpContactSettings,_tmpVoiceEnabled,_tmpTextDirection,_tmpLiveAgentEnabled);
            }  else  {
              _tmpSettings = null;
            }
            final SupportQueue _tmpSupportQueue;
            // The queue is rebuilt when any of its five columns is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAverageWaitTime) && _cursor.isNull(_cursorIndexOfSysId) && _cursor.isNull(_cursorIndexOfQueueAmbChannel))) {
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final Boolean _tmpActive;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              }
              if(_tmp_4 == null){            _tmpActive = null;}else{        _tmpActive = _tmp_4 != 0;}
              final String _tmpAverageWaitTime;
              _tmpAverageWaitTime = _cursor.getString(_cursorIndexOfAverageWaitTime);
              final String _tmpSysId;
              _tmpSysId = _cursor.getString(_cursorIndexOfSysId);
              final String _tmpQueueAmbChannel;
              _tmpQueueAmbChannel = _cursor.getString(_cursorIndexOfQueueAmbChannel);
              _tmpSupportQueue = new SupportQueue(_tmpType,_tmpActive,_tmpAverageWaitTime,_tmpSysId,_tmpQueueAmbChannel);
            }  else  {
              _tmpSupportQueue = null;
            }
            final BrandingSettingsContainer _tmpBrandingSettings;
            // Branding is rebuilt from the six unprefixed columns when any of them is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3))) {
              final VirtualAgentProfile _tmpVirtualAgentProfile_1;
              if (! _cursor.isNull(_cursorIndexOfAvatar_1)) {
                final String _tmpAvatar_1;
                _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
                _tmpVirtualAgentProfile_1 = new VirtualAgentProfile(_tmpAvatar_1);
              }  else  {
                _tmpVirtualAgentProfile_1 = null;
              }
              final ContactSettings _tmpContactSettings_1;
              if (!(_cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3))) {
                final Boolean _tmpStatus_1;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfStatus_1);
                }
                if(_tmp_5 == null){            _tmpStatus_1 = null;}else{        _tmpStatus_1 = _tmp_5 != 0;}
                final ContactSettingsField _tmpEmail_1;
                if (!(_cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfValue_2))) {
                  final String _tmpLabel_2;
                  _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
                  final String _tmpValue_2;
                  _tmpValue_2 = _cursor.getString(_cursorIndexOfValue_2);
                  _tmpEmail_1 = new ContactSettingsField(_tmpLabel_2,_tmpValue_2);
                }  else  {
                  _tmpEmail_1 = null;
                }
                final ContactSettingsField _tmpPhone_1;
                if (!(_cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfValue_3))) {
                  final String _tmpLabel_3;
                  _tmpLabel_3 = _cursor.getString(_cursorIndexOfLabel_3);
                  final String _tmpValue_3;
                  _tmpValue_3 = _cursor.getString(_cursorIndexOfValue_3);
                  _tmpPhone_1 = new ContactSettingsField(_tmpLabel_3,_tmpValue_3);
                }  else  {
                  _tmpPhone_1 = null;
                }
                _tmpContactSettings_1 = new ContactSettings(_tmpStatus_1,_tmpEmail_1,_tmpPhone_1);
              }  else  {
                _tmpContactSettings_1 = null;
              }
              _tmpBrandingSettings = new BrandingSettingsContainer(_tmpVirtualAgentProfile_1,_tmpContactSettings_1);
            }  else  {
              _tmpBrandingSettings = null;
            }
            final ContextualActionControl _tmpContextualActionControl;
            // The action control is rebuilt when uiType or uiMetadata is non-NULL, with the
            // metadata passed through the converter.
            if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfUiMetadata))) {
              final String _tmpUiType;
              _tmpUiType = _cursor.getString(_cursorIndexOfType_1);
              final UiMetadata _tmpUiMetadata;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfUiMetadata);
              _tmpUiMetadata = __converters.convertStringToUiMetadata(_tmp_6);
              _tmpContextualActionControl = new ContextualActionControl(_tmpUiType,_tmpUiMetadata);
            }  else  {
              _tmpContextualActionControl = null;
            }
            // Same constructor call and argument order as in get.
            _result = new StartSessionInformation(_tmpSessionId,_tmpConsumerId,_tmpConsumerAccountId,_tmpConversationId,_tmpChannelId,_tmpTaskId,_tmpSettings,_tmpSupportQueue,_tmpLiveAgentOnlyMode,_tmpBrandingSettings,_tmpContextualActionControl,_tmpSingleton,_tmpCsrfToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this call for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
