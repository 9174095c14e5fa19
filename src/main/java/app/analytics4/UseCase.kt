/*
 * Gives each tracked action a UseCase subclass whose execute produces its ActionParameters as an
 * RxJava Single. Each instance holds two replaceable sources: a default ActionParametersProvider,
 * and an optional CachedParamsProvider. Once set, the cached provider is asked first during
 * execute and can return null to fall back to the default. The setters mutate the instance and
 * return it for chaining, so the cached provider must be set before execute runs. The default
 * provider, by contrast, is read only when the Single is subscribed. Equality and hashing look at
 * the runtime class alone, and no nested subclass adds members.
 */
package app.analytics4

import provider.CachedParamsProvider
import provider.CategorySearchProvider
import analytics3.ActionParameters
import analytics3.ActionParametersProvider
import io.reactivex.rxjava3.core.Single

/**
 * Supplies action parameters, preferring the cached provider's result when one is set.
 * Instances of the same subclass are equal.
 */
abstract class UseCase {

    /**
     * Read lazily: the lambdas in execute fetch this field only when the Single is subscribed. A
     * setParamsProvider call made after execute() but before subscription therefore still takes
     * effect.
     */
    private var paramsProvider: CategorySearchProvider<ActionParameters> = ActionParametersProvider()
    /**
     * Starts null and can only become non-null, because setCachedProvider takes a non-null
     * parameter. Once set, no member here clears it again.
     */
    private var cachedProvider: CachedParamsProvider? = null

    /**
     * Returns the cached provider's result when it gives one; otherwise it wraps a call to
     * paramsProvider in Single.fromCallable.
     */
    open fun execute(): Single<ActionParameters> {
        // A null cached provider selects the purely lazy path: nothing runs until subscription.
        return if (cachedProvider == null) {
            // fromCallable invokes the lambda once per subscriber, so two subscriptions to the
            // same returned Single call paramsProvider.get() twice. An exception thrown by get()
            // arrives as onError rather than escaping execute.
            Single.fromCallable {
                paramsProvider.get()
            }
        } else {
            // Unlike the default path, this get() runs immediately inside execute, not on
            // subscription. The ?. operator is needed because a mutable property cannot be
            // smart-cast after the null check above. A non-null Single is returned as is, even one
            // that later fails, and only a null result falls through to the default provider.
            cachedProvider?.get()
                ?: Single.fromCallable {
                    // This fallback behaves like the first branch: a lazy, per-subscriber read of
                    // paramsProvider. For example, a cache that returns null on the first
                    // execute() and a Single on the second yields the default result once, then
                    // the cached one.
                    paramsProvider.get()
                }
        }
    }

    /**
     * Returns the instance typed as UseCase, so chaining onto a subclass such as Accept loses the
     * Accept static type. The new provider also applies to Singles already returned by execute but
     * not yet subscribed.
     */
    fun setParamsProvider(paramsProvider: CategorySearchProvider<ActionParameters>): UseCase {
        this.paramsProvider = paramsProvider
        return this
    }

    /**
     * Affects only later execute calls, because the cached provider is consulted while execute
     * runs. A Single already returned keeps the branch it was built from.
     */
    fun setCachedProvider(cachedProvider: CachedParamsProvider): UseCase {
        this.cachedProvider = cachedProvider
        return this
    }

    override fun equals(other: Any?): Boolean {

        // A shortcut for the same reference, which would also pass the class check below.
        if (this === other) return true

        // Without this guard, other.javaClass would not compile, since javaClass needs a non-null
        // receiver. A null argument returns false.
        if (other == null) {
            return false
        }

        // Compares runtime classes, so only instances of the same variant count as equal.
        return !(other.javaClass != javaClass)

    }

    /**
     * Consistent with equals: all instances of one variant share this hash. In a HashMap<UseCase,
     * V>, putting a second Accept key replaces the value stored under the first Accept key instead
     * of adding an entry.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * The numbered variants span 001 to 268. Three-digit padding keeps text order equal to numeric
     * order, so 099 sorts before 100, whereas unpadded 99 would sort after 100. Like the named
     * variants below, each has an empty body and so inherits the default providers and class-based
     * equality.
     */
    class UseCaseVariant001 : UseCase()

    /**
     * Given a = UseCaseVariant002().setCachedProvider(c) and b = UseCaseVariant002(), a == b is
     * true. Yet a.execute() asks c first, while b.execute() uses only its own
     * ActionParametersProvider, so equality says nothing about configuration.
     */
    class UseCaseVariant002 : UseCase()

    /**
     * UseCaseVariant003() == UseCaseVariant002() is false even when both hold the same providers,
     * because the class check in equals sees two different runtime classes.
     */
    class UseCaseVariant003 : UseCase()

    class UseCaseVariant004 : UseCase()

    class UseCaseVariant005 : UseCase()

    class UseCaseVariant006 : UseCase()

    class UseCaseVariant007 : UseCase()

    class UseCaseVariant008 : UseCase()

    class UseCaseVariant009 : UseCase()

    class UseCaseVariant010 : UseCase()

    class UseCaseVariant011 : UseCase()

    class UseCaseVariant012 : UseCase()

    class UseCaseVariant013 : UseCase()

    class UseCaseVariant014 : UseCase()

    class UseCaseVariant015 : UseCase()

    class UseCaseVariant016 : UseCase()

    class UseCaseVariant017 : UseCase()

    class UseCaseVariant018 : UseCase()

    class UseCaseVariant019 : UseCase()

    /**
     * A cached provider whose get() always returns null makes execute on UseCaseVariant020 produce
     * the same result as the default path, apart from one eager get() call per execute.
     */
    class UseCaseVariant020 : UseCase()

    class UseCaseVariant021 : UseCase()

    class UseCaseVariant022 : UseCase()

    class UseCaseVariant023 : UseCase()

    class UseCaseVariant024 : UseCase()

    class UseCaseVariant025 : UseCase()

    class UseCaseVariant026 : UseCase()

    class UseCaseVariant027 : UseCase()

    class UseCaseVariant028 : UseCase()

    class UseCaseVariant029 : UseCase()

    class UseCaseVariant030 : UseCase()

    class UseCaseVariant031 : UseCase()

    class UseCaseVariant032 : UseCase()

    class UseCaseVariant033 : UseCase()

    class UseCaseVariant034 : UseCase()

    /**
     * UseCase is abstract rather than sealed, so subclasses may also be declared outside this
     * class. A when expression over a UseCase value therefore needs an else branch to be
     * exhaustive.
     */
    class UseCaseVariant035 : UseCase()

    class UseCaseVariant036 : UseCase()

    class UseCaseVariant037 : UseCase()

    class UseCaseVariant038 : UseCase()

    class UseCaseVariant039 : UseCase()

    class UseCaseVariant040 : UseCase()

    class UseCaseVariant041 : UseCase()

    class UseCaseVariant042 : UseCase()

    class UseCaseVariant043 : UseCase()

    class UseCaseVariant044 : UseCase()

    class UseCaseVariant045 : UseCase()

    class UseCaseVariant046 : UseCase()

    class UseCaseVariant047 : UseCase()

    class UseCaseVariant048 : UseCase()

    class UseCaseVariant049 : UseCase()

    class UseCaseVariant050 : UseCase()

    class UseCaseVariant051 : UseCase()

    class UseCaseVariant052 : UseCase()

    class UseCaseVariant053 : UseCase()

    class UseCaseVariant054 : UseCase()

    class UseCaseVariant055 : UseCase()

    class UseCaseVariant056 : UseCase()

    class UseCaseVariant057 : UseCase()

    class UseCaseVariant058 : UseCase()

    class UseCaseVariant059 : UseCase()

    class UseCaseVariant060 : UseCase()

    class UseCaseVariant061 : UseCase()

    class UseCaseVariant062 : UseCase()

    class UseCaseVariant063 : UseCase()

    class UseCaseVariant064 : UseCase()

    class UseCaseVariant065 : UseCase()

    class UseCaseVariant066 : UseCase()

    class UseCaseVariant067 : UseCase()

    class UseCaseVariant068 : UseCase()

    class UseCaseVariant069 : UseCase()

    /**
     * Each construction runs the base initialisers, so every new instance allocates a fresh
     * ActionParametersProvider. Creating a new variant per event creates a new default provider
     * each time.
     */
    class UseCaseVariant070 : UseCase()

    class UseCaseVariant071 : UseCase()

    class UseCaseVariant072 : UseCase()

    class UseCaseVariant073 : UseCase()

    class UseCaseVariant074 : UseCase()

    class UseCaseVariant075 : UseCase()

    class UseCaseVariant076 : UseCase()

    class UseCaseVariant077 : UseCase()

    class UseCaseVariant078 : UseCase()

    class UseCaseVariant079 : UseCase()

    class UseCaseVariant080 : UseCase()

    class UseCaseVariant081 : UseCase()

    class UseCaseVariant082 : UseCase()

    class UseCaseVariant083 : UseCase()

    class UseCaseVariant084 : UseCase()

    class UseCaseVariant085 : UseCase()

    class UseCaseVariant086 : UseCase()

    class UseCaseVariant087 : UseCase()

    class UseCaseVariant088 : UseCase()

    class UseCaseVariant089 : UseCase()

    class UseCaseVariant090 : UseCase()

    class UseCaseVariant091 : UseCase()

    class UseCaseVariant092 : UseCase()

    class UseCaseVariant093 : UseCase()

    class UseCaseVariant094 : UseCase()

    class UseCaseVariant095 : UseCase()

    class UseCaseVariant096 : UseCase()

    class UseCaseVariant097 : UseCase()

    class UseCaseVariant098 : UseCase()

    class UseCaseVariant099 : UseCase()

    /**
     * Because the class is the whole identity, a variant needs no fields to serve as a map key or
     * set member. Two UseCaseVariant100 instances are interchangeable as keys.
     */
    class UseCaseVariant100 : UseCase()

    class UseCaseVariant101 : UseCase()

    class UseCaseVariant102 : UseCase()

    class UseCaseVariant103 : UseCase()

    class UseCaseVariant104 : UseCase()

    class UseCaseVariant105 : UseCase()

    class UseCaseVariant106 : UseCase()

    class UseCaseVariant107 : UseCase()

    class UseCaseVariant108 : UseCase()

    class UseCaseVariant109 : UseCase()

    class UseCaseVariant110 : UseCase()

    class UseCaseVariant111 : UseCase()

    class UseCaseVariant112 : UseCase()

    class UseCaseVariant113 : UseCase()

    class UseCaseVariant114 : UseCase()

    class UseCaseVariant115 : UseCase()

    class UseCaseVariant116 : UseCase()

    class UseCaseVariant117 : UseCase()

    class UseCaseVariant118 : UseCase()

    class UseCaseVariant119 : UseCase()

    class UseCaseVariant120 : UseCase()

    class UseCaseVariant121 : UseCase()

    class UseCaseVariant122 : UseCase()

    class UseCaseVariant123 : UseCase()

    class UseCaseVariant124 : UseCase()

    class UseCaseVariant125 : UseCase()

    class UseCaseVariant126 : UseCase()

    class UseCaseVariant127 : UseCase()

    class UseCaseVariant128 : UseCase()

    class UseCaseVariant129 : UseCase()

    class UseCaseVariant130 : UseCase()

    class UseCaseVariant131 : UseCase()

    class UseCaseVariant132 : UseCase()

    class UseCaseVariant133 : UseCase()

    class UseCaseVariant134 : UseCase()

    /**
     * execute is open, but no variant here overrides it, so every one of them goes through the
     * same cached-then-default logic in the base class.
     */
    class UseCaseVariant135 : UseCase()

    class UseCaseVariant136 : UseCase()

    class UseCaseVariant137 : UseCase()

    class UseCaseVariant138 : UseCase()

    class UseCaseVariant139 : UseCase()

    class UseCaseVariant140 : UseCase()

    class UseCaseVariant141 : UseCase()

    class UseCaseVariant142 : UseCase()

    class UseCaseVariant143 : UseCase()

    class UseCaseVariant144 : UseCase()

    class UseCaseVariant145 : UseCase()

    class UseCaseVariant146 : UseCase()

    class UseCaseVariant147 : UseCase()

    class UseCaseVariant148 : UseCase()

    class UseCaseVariant149 : UseCase()

    class UseCaseVariant150 : UseCase()

    class UseCaseVariant151 : UseCase()

    class UseCaseVariant152 : UseCase()

    class UseCaseVariant153 : UseCase()

    class UseCaseVariant154 : UseCase()

    class UseCaseVariant155 : UseCase()

    class UseCaseVariant156 : UseCase()

    class UseCaseVariant157 : UseCase()

    class UseCaseVariant158 : UseCase()

    class UseCaseVariant159 : UseCase()

    class UseCaseVariant160 : UseCase()

    class UseCaseVariant161 : UseCase()

    class UseCaseVariant162 : UseCase()

    class UseCaseVariant163 : UseCase()

    class UseCaseVariant164 : UseCase()

    class UseCaseVariant165 : UseCase()

    class UseCaseVariant166 : UseCase()

    class UseCaseVariant167 : UseCase()

    class UseCaseVariant168 : UseCase()

    class UseCaseVariant169 : UseCase()

    class UseCaseVariant170 : UseCase()

    class UseCaseVariant171 : UseCase()

    class UseCaseVariant172 : UseCase()

    class UseCaseVariant173 : UseCase()

    class UseCaseVariant174 : UseCase()

    class UseCaseVariant175 : UseCase()

    class UseCaseVariant176 : UseCase()

    class UseCaseVariant177 : UseCase()

    class UseCaseVariant178 : UseCase()

    class UseCaseVariant179 : UseCase()

    class UseCaseVariant180 : UseCase()

    class UseCaseVariant181 : UseCase()

    class UseCaseVariant182 : UseCase()

    class UseCaseVariant183 : UseCase()

    class UseCaseVariant184 : UseCase()

    class UseCaseVariant185 : UseCase()

    class UseCaseVariant186 : UseCase()

    class UseCaseVariant187 : UseCase()

    class UseCaseVariant188 : UseCase()

    class UseCaseVariant189 : UseCase()

    class UseCaseVariant190 : UseCase()

    class UseCaseVariant191 : UseCase()

    class UseCaseVariant192 : UseCase()

    class UseCaseVariant193 : UseCase()

    class UseCaseVariant194 : UseCase()

    class UseCaseVariant195 : UseCase()

    class UseCaseVariant196 : UseCase()

    class UseCaseVariant197 : UseCase()

    class UseCaseVariant198 : UseCase()

    class UseCaseVariant199 : UseCase()

    /**
     * javaClass.hashCode is the Class object's identity hash, which can differ from one run to the
     * next. Stored or compared across processes, it gives no stable id for a variant.
     */
    class UseCaseVariant200 : UseCase()

    class UseCaseVariant201 : UseCase()

    class UseCaseVariant202 : UseCase()

    class UseCaseVariant203 : UseCase()

    class UseCaseVariant204 : UseCase()

    class UseCaseVariant205 : UseCase()

    class UseCaseVariant206 : UseCase()

    class UseCaseVariant207 : UseCase()

    class UseCaseVariant208 : UseCase()

    class UseCaseVariant209 : UseCase()

    class UseCaseVariant210 : UseCase()

    class UseCaseVariant211 : UseCase()

    class UseCaseVariant212 : UseCase()

    class UseCaseVariant213 : UseCase()

    class UseCaseVariant214 : UseCase()

    class UseCaseVariant215 : UseCase()

    class UseCaseVariant216 : UseCase()

    class UseCaseVariant217 : UseCase()

    class UseCaseVariant218 : UseCase()

    class UseCaseVariant219 : UseCase()

    class UseCaseVariant220 : UseCase()

    class UseCaseVariant221 : UseCase()

    class UseCaseVariant222 : UseCase()

    class UseCaseVariant223 : UseCase()

    class UseCaseVariant224 : UseCase()

    class UseCaseVariant225 : UseCase()

    class UseCaseVariant226 : UseCase()

    class UseCaseVariant227 : UseCase()

    class UseCaseVariant228 : UseCase()

    class UseCaseVariant229 : UseCase()

    /**
     * Configuration is per instance: installing a cache on one UseCaseVariant230 changes no other
     * instance of it, although all instances of it are equal.
     */
    class UseCaseVariant230 : UseCase()

    class UseCaseVariant231 : UseCase()

    class UseCaseVariant232 : UseCase()

    class UseCaseVariant233 : UseCase()

    class UseCaseVariant234 : UseCase()

    class UseCaseVariant235 : UseCase()

    class UseCaseVariant236 : UseCase()

    class UseCaseVariant237 : UseCase()

    class UseCaseVariant238 : UseCase()

    class UseCaseVariant239 : UseCase()

    class UseCaseVariant240 : UseCase()

    class UseCaseVariant241 : UseCase()

    class UseCaseVariant242 : UseCase()

    class UseCaseVariant243 : UseCase()

    class UseCaseVariant244 : UseCase()

    class UseCaseVariant245 : UseCase()

    class UseCaseVariant246 : UseCase()

    class UseCaseVariant247 : UseCase()

    class UseCaseVariant248 : UseCase()

    class UseCaseVariant249 : UseCase()

    class UseCaseVariant250 : UseCase()

    class UseCaseVariant251 : UseCase()

    class UseCaseVariant252 : UseCase()

    class UseCaseVariant253 : UseCase()

    class UseCaseVariant254 : UseCase()

    class UseCaseVariant255 : UseCase()

    class UseCaseVariant256 : UseCase()

    class UseCaseVariant257 : UseCase()

    class UseCaseVariant258 : UseCase()

    class UseCaseVariant259 : UseCase()

    class UseCaseVariant260 : UseCase()

    class UseCaseVariant261 : UseCase()

    class UseCaseVariant262 : UseCase()

    class UseCaseVariant263 : UseCase()

    class UseCaseVariant264 : UseCase()

    class UseCaseVariant265 : UseCase()

    class UseCaseVariant266 : UseCase()

    class UseCaseVariant267 : UseCase()

    /**
     * This is the last numbered variant. The named variants that follow behave identically and
     * differ only in class name.
     */
    class UseCaseVariant268 : UseCase()


    // The events the trackers send; each is told apart by its class name.

    class AbortKeyScreen : UseCase()

    class AboutDialogShown : UseCase()

    /**
     * Accept and AcceptAll are separate classes, so a comparison with == treats them as different
     * actions. The same holds for every pair here that shares a prefix.
     */
    class Accept : UseCase()

    class AcceptAll : UseCase()

    class AccessReadOnly : UseCase()

    class AccessWritable : UseCase()

    class AccountCollapse : UseCase()

    class AccountExpand : UseCase()

    class AddPicture : UseCase()

    class AddUploadFolder : UseCase()

    class AllowPermission : UseCase()

    class AllowWrite : UseCase()

    class AppVersion : UseCase()

    class ApplicationVersionClicked : UseCase()

    class ApplyChanges : UseCase()

    class ApplyForAll : UseCase()

    class ApplyToAllOff : UseCase()

    class ApplyToAllOn : UseCase()

    /**
     * Each on and off state is a class of its own rather than one class with a flag. AudioOff() ==
     * AudioOn() is false, and neither carries a boolean to inspect.
     */
    class AudioOff : UseCase()

    class AudioOn : UseCase()

    class AutoCaptureOff : UseCase()

    class AutoCaptureOn : UseCase()

    class AutoPinDisabled : UseCase()

    class AutoPinEnabled : UseCase()

    class AutoUploadAdvancedOptions : UseCase()

    class AutoUploadBatteryOptimization : UseCase()

    class AutoUploadOff : UseCase()

    class AutoUploadOn : UseCase()

    class AvailableOfflineCanceled : UseCase()

    class AvailableOfflineContinue : UseCase()

    class AvailableOfflineDontAskAgain : UseCase()

    class Back : UseCase()

    class BackupAction : UseCase()

    class BackupConnectionTypeCellular : UseCase()

    class BackupConnectionTypeWifi : UseCase()

    class BackupPeriodMonthly : UseCase()

    class BackupPeriodNever : UseCase()

    class BackupPeriodWeekly : UseCase()

    class BackupQualityComparison : UseCase()

    class BackupReset : UseCase()

    class BackupStart : UseCase()

    class BackupStop : UseCase()

    class BatteryOptimization : UseCase()

    class BatteryOptimizationDisable : UseCase()

    class BatteryOptimizationSkip : UseCase()

    class BlackAndWhiteFilter : UseCase()

    class Breadcrumb : UseCase()

    class BreadcrumbClicked : UseCase()

    class BurgerMenu : UseCase()

    class BusyOff : UseCase()

    class BusyOn : UseCase()

    class CalendarOff : UseCase()

    class CalendarOn : UseCase()

    class Camera : UseCase()

    /**
     * UseCase.CameraUpload and ScreenState.CameraUpload share a simple name but extend different
     * parents and are never equal.
     */
    class CameraUpload : UseCase()

    class CameraUploadClosed : UseCase()

    class CameraUploadDisabled : UseCase()

    class CameraUploadEnabled : UseCase()

    class CameraUploadOpened : UseCase()

    class CameraUploadReset : UseCase()

    class CameraUploadTypeWifi : UseCase()

    class CameraUploadTypeWifiMobile : UseCase()

    class CameraUploadVideoDisabled : UseCase()

    class CameraUploadVideoEnabled : UseCase()

    class CameraUploadWifiOnlyDisabled : UseCase()

    class CameraUploadWifiOnlyEnabled : UseCase()

    /**
     * Cancel, CancelAll, CancelAllJobs and CancelClicked are four distinct classes. A check such
     * as action is Cancel matches only the first, because no variant here extends another.
     */
    class Cancel : UseCase()

    class CancelAll : UseCase()

    class CancelAllJobs : UseCase()

    class CancelBackup : UseCase()

    class CancelClicked : UseCase()

    class CancelRestore : UseCase()

    class CancelUpgradeEncryptionPlaceholder : UseCase()

    class ChangeBrightness : UseCase()

    class ChangeContrast : UseCase()

    class ChangeSaveLocation : UseCase()

    class ChangeSharpness : UseCase()

    class CheckboxChecked : UseCase()

    class CheckboxUnchecked : UseCase()

    class Chromecast : UseCase()

    class ChromecastClicked : UseCase()

    class Clear : UseCase()

    class ClearHistory : UseCase()

    class ClearMaxDownloads : UseCase()

    class ClearPattern : UseCase()

    class ClearValidity : UseCase()

    class Close : UseCase()

    class CloseJobsView : UseCase()

    class CloseSelectMode : UseCase()

    class ColorFilter : UseCase()

    class Confirm : UseCase()

    class ContactSupportClicked : UseCase()

    class ContactsOff : UseCase()

    class ContactsOn : UseCase()

    class ContextMenuInteraction : UseCase()

    class Continue : UseCase()

    class ContinueClicked : UseCase()

    class Copy : UseCase()

    class CopyClicked : UseCase()

    class CopyLink : UseCase()

    class CreateBackup : UseCase()

    class CreateBackupCancel : UseCase()

    class CreateBackupConfirm : UseCase()

    class CreateCancelled : UseCase()

    class CreateConfirmed : UseCase()

    class Crop : UseCase()

    class DataAnalysisOff : UseCase()

    class DataAnalysisOn : UseCase()

    class DataCollectionOff : UseCase()

    class DataCollectionOn : UseCase()

    class DataPrivacy : UseCase()

    class DefaultAction : UseCase()

    class Delete : UseCase()

    class DeleteAnnotation : UseCase()

    class DeleteCancel : UseCase()

    class DeleteClicked : UseCase()

    class DeleteConfirm : UseCase()

    class DeleteEncryptionKey : UseCase()

    class DeleteEncryptionKeyCancel : UseCase()

    class DeleteEncryptionKeyConfirm : UseCase()

    class DeleteInactiveShares : UseCase()

    class Deny : UseCase()

    class DenyPermission : UseCase()

    class DeselectAll : UseCase()

    class DetectDocument : UseCase()

    class DisableHibernationCancel : UseCase()

    class DisableHibernationOk : UseCase()

    class DisableLink : UseCase()

    class DisableMetaEvents : UseCase()

    class DisableThirdPartyAdv : UseCase()

    class Dismiss : UseCase()

    class Download : UseCase()

    class DownloadClicked : UseCase()

    class DownloadFolder : UseCase()

    class DragPicture : UseCase()

    class EditClicked : UseCase()

    class EditLink : UseCase()

    class EditShare : UseCase()

    class EditVideo : UseCase()

    class EditorAction : UseCase()

    class ElbeTix : UseCase()

    class ElbeTixClicked : UseCase()

    class EnableMetaEvents : UseCase()

    class EnableThirdPartyAdv : UseCase()

    class EncryptionClicked : UseCase()

    class EncryptionDisabled : UseCase()

    class EncryptionEnabled : UseCase()

    class EncryptionMoreInformation : UseCase()

    class EncryptionPassword : UseCase()

    class EncryptionPasswordCancel : UseCase()

    class EncryptionPasswordConfirm : UseCase()

    class EncryptionSettings : UseCase()

    /**
     * Inside the body of UseCase, this nested Error takes precedence over kotlin.Error. Code added
     * there that writes throw Error(...) would resolve to this class, which is neither a Throwable
     * nor takes arguments, so it would not compile unless kotlin.Error is written out.
     */
    class Error : UseCase()

    class EveryDayBackupPeriod : UseCase()

    class ExitCanceled : UseCase()

    class ExitConfirmed : UseCase()

    class ExportClicked : UseCase()

    class FabCancel : UseCase()

    class FabClick : UseCase()

    class FabOpen : UseCase()

    class FaceCreated : UseCase()

    class FaceDetectionEnabled : UseCase()

    class FaceDetectionThresholdChange : UseCase()

    class FaceDetectionWithoutSyncDisabled : UseCase()

    class FaceDetectionWithoutSyncEnabled : UseCase()

    class FaceRemoved : UseCase()

    class Favorite : UseCase()

    class FavoriteClicked : UseCase()

    class FavoritesSelected : UseCase()

    class Feedback : UseCase()

    class FileDownloaded : UseCase()

    class FileInfoOpened : UseCase()

    class FileNameChanged : UseCase()

    class FileShared : UseCase()

    class FileTypeJpg : UseCase()

    class FileTypePdf : UseCase()

    class FileTypePdfOcr : UseCase()

    class FileTypePng : UseCase()

    class FileTypeSelected : UseCase()

    class FilesActionCancelled : UseCase()

    class FilesActionConfirmed : UseCase()

    class FilesView : UseCase()

    class Filter : UseCase()

    class FitToWidth : UseCase()

    class FlashOff : UseCase()

    class FlashOn : UseCase()

    class FolderOpened : UseCase()

    class ForwardLocationDisabled : UseCase()

    class ForwardLocationEnabled : UseCase()

    class Fullscreen : UseCase()

    class GrayscaleFilter : UseCase()

    class GridMode : UseCase()

    class GridView : UseCase()

    class HelpAndContact : UseCase()

    class HelpClicked : UseCase()

    class HelpContact : UseCase()

    class HelpSelected : UseCase()

    class HibernationMode : UseCase()

    class HideColorPicker : UseCase()

    class HideGrid : UseCase()

    class HideKeyboard : UseCase()

    class HideLoading : UseCase()

    class HidePageNumber : UseCase()

    class HidePlaceholder : UseCase()

    class HideProgress : UseCase()

    class HideToolPicker : UseCase()

    class HideToolbar : UseCase()

    class HistorySearch : UseCase()

    class HomeSelected : UseCase()

    class ImmediateUploadOff : UseCase()

    class ImmediateUploadOn : UseCase()

    class Import : UseCase()

    class ImportCanceled : UseCase()

    class ImportEncryptionKey : UseCase()

    class Imprint : UseCase()

    class ImprintClicked : UseCase()

    class InactiveShareDelete : UseCase()

    class InactiveShareDeleteCancel : UseCase()

    class InactiveShareDeleteConfirm : UseCase()

    class Info : UseCase()

    class InfoClicked : UseCase()

    /**
     * Distinct from ScreenState.Information, the other nested class of that name in this package.
     */
    class Information : UseCase()

    class ItemLongClick : UseCase()

    class ItemSelected : UseCase()

    class ItemsSelected : UseCase()

    class KeepEnabledSelected : UseCase()

    class KeepFromCache : UseCase()

    class KeepFull : UseCase()

    class KeepHalf : UseCase()

    class KeepRemote : UseCase()

    class KeepSource : UseCase()

    /**
     * LifecycleStarted and LifecycleStopped are unrelated classes for equality, just like every
     * other started and stopped pair here.
     */
    class LifecycleStarted : UseCase()

    class LifecycleStopped : UseCase()

    class LinkNasClickEnterPasswordCancel : UseCase()

    class LinkNasClickEnterPasswordContinue : UseCase()

    class LinkNasPwEnterCheck : UseCase()

    class LinkNasPwEnterUncheck : UseCase()

    class ListMode : UseCase()

    /**
     * Within UseCase, simple names such as ListView, Filter or Camera resolve to these nested
     * classes ahead of any imported type with the same name.
     */
    class ListView : UseCase()

    class LockOrientation : UseCase()

    class Login : UseCase()

    class Logout : UseCase()

    class MacAddressCopied : UseCase()

    class MagicColorFilter : UseCase()

    class MagicTextFilter : UseCase()

    class ManageSettingsSelected : UseCase()

    class MaxDownloads : UseCase()

    class MaxDownloadsChanged : UseCase()

    class MenuBurger : UseCase()

    class MenuCancelAllJobs : UseCase()

    class MenuClearJobsHistory : UseCase()

    class MenuMore : UseCase()

    class MenuPauseAllJobs : UseCase()

    class MenuResumeAllJobs : UseCase()

    class More : UseCase()

    class MoreClicked : UseCase()

    class MoreMenuClick : UseCase()

    class Move : UseCase()

    class MoveClicked : UseCase()

    class NavigateBackups : UseCase()

    class NavigateBreadcrumb : UseCase()

    class NavigateCommonFiles : UseCase()

    class NavigateCurrentUpload : UseCase()

    class NavigateMyFiles : UseCase()

    class NavigatePinnedFiles : UseCase()

    class NavigateSettings : UseCase()

    class NavigateSharedFiles : UseCase()

    class NavigateSwipe : UseCase()

    class NavigatedNext : UseCase()

    class NavigatedPrevious : UseCase()

    class NegativeChoice : UseCase()

    class NewEncryptedFolder : UseCase()

    class NewFolder : UseCase()

    class NewFolderCancel : UseCase()

    class NewFolderClicked : UseCase()

    class NewFolderConfirm : UseCase()

    class NewFolderEncryptedOff : UseCase()

    class NewFolderEncryptedOn : UseCase()

    class NewShareRequested : UseCase()

    class NextClicked : UseCase()

    class NextItem : UseCase()

    class NextPage : UseCase()

    class No : UseCase()

    /**
     * Naming style has no effect on behaviour: equals and hashCode read the runtime class, so this
     * upper-case class works exactly like its camel-case siblings.
     */
    class ONBOARDING_DIFFERENT_SETTINGS_INTERACTION : UseCase()

    class ONBOARDING_INFORMATION_FOR_ADS_CLICKS : UseCase()

    class ONBOARDING_PERMISSIONS_ENABLE : UseCase()

    class ONBOARDING_PERMISSIONS_SCREEN_OPEN : UseCase()

    class ONBOARDING_PERMISSIONS_SKIP : UseCase()

    class ONBOARDING_SETTINGS_DATA_ANALYZING_SAVE_CLICK : UseCase()

    class ONBOARDING_TRACKING_ACCEPT_CLICK : UseCase()

    class ONBOARDING_TRACKING_REJECT_CLICK : UseCase()

    class Offline : UseCase()

    class OfflineSelected : UseCase()

    class Ok : UseCase()

    class OkClicked : UseCase()

    class Open : UseCase()

    class OpenBackup : UseCase()

    class OpenBackupSettings : UseCase()

    class OpenCamera : UseCase()

    class OpenClicked : UseCase()

    class OpenDetails : UseCase()

    class OpenDeviceBackups : UseCase()

    class OpenDrawer : UseCase()

    class OpenFavorites : UseCase()

    class OpenFile : UseCase()

    class OpenFiles : UseCase()

    class OpenFolder : UseCase()

    class OpenHelpAndFeedback : UseCase()

    class OpenInBrowser : UseCase()

    class OpenItem : UseCase()

    class OpenNavigation : UseCase()

    class OpenNews : UseCase()

    class OpenPrivacySettings : UseCase()

    class OpenRestore : UseCase()

    class OpenSettings : UseCase()

    class OpenShare : UseCase()

    class OpenSourceLicence : UseCase()

    class OpenSourceLicenseClicked : UseCase()

    class OpenTeamFolder : UseCase()

    class OpenUpload : UseCase()

    class OpenWith : UseCase()

    class OpenWithClicked : UseCase()

    class Opened : UseCase()

    class Overwrite : UseCase()

    class PageClose : UseCase()

    class PageOpen : UseCase()

    class PasswordChange : UseCase()

    class PasswordDeactivate : UseCase()

    class PasswordHidden : UseCase()

    class PasswordRemoved : UseCase()

    class PasswordSaved : UseCase()

    class PasswordSet : UseCase()

    class PasswordShown : UseCase()

    class Pause : UseCase()

    class PauseAll : UseCase()

    class PeriodDaily : UseCase()

    class PeriodMonthly : UseCase()

    class PeriodNever : UseCase()

    class PeriodWeekly : UseCase()

    class PhotosOff : UseCase()

    class PhotosOn : UseCase()

    class PictureInfo : UseCase()

    class Pin : UseCase()

    class PinChange : UseCase()

    class PinCorrect : UseCase()

    class PinIncorrect : UseCase()

    class PinProtectionOff : UseCase()

    class PinProtectionOn : UseCase()

    class Play : UseCase()

    class PlayNext : UseCase()

    class PlayPrevious : UseCase()

    class PositiveChoice : UseCase()

    class PreviousClicked : UseCase()

    class PreviousItem : UseCase()

    class PreviousPage : UseCase()

    class PrimaryActionNoSelection : UseCase()

    class PrimaryActionWithSelection : UseCase()

    class PrintClicked : UseCase()

    class PullToRefresh : UseCase()

    class ReadOnlyOff : UseCase()

    class ReadOnlyOn : UseCase()

    class RealTimeNotificationChange : UseCase()

    class Rearrange : UseCase()

    class RedoAnnotation : UseCase()

    class Referral : UseCase()

    class Refresh : UseCase()

    class Register : UseCase()

    class Reject : UseCase()

    class RemoveDeletedOff : UseCase()

    class RemoveDeletedOn : UseCase()

    class RemoveFromFavorite : UseCase()

    class RemoveFromFavoriteClicked : UseCase()

    class RemovePlan : UseCase()

    class RemoveUploadFolder : UseCase()

    class Rename : UseCase()

    class RenameCancel : UseCase()

    /**
     * RenameCancel and RenameCancelled, like RenameConfirm and RenameConfirmed, are separate
     * classes, so an event built from one spelling never equals one built from the other.
     */
    class RenameCancelled : UseCase()

    class RenameClicked : UseCase()

    class RenameConfirm : UseCase()

    class RenameConfirmed : UseCase()

    class RepeatOff : UseCase()

    class RepeatOn : UseCase()

    class RequestCancelled : UseCase()

    class RequestConfirmed : UseCase()

    class Reset : UseCase()

    class ResetBorders : UseCase()

    class ResetBrightness : UseCase()

    class ResetContrast : UseCase()

    class ResetFilter : UseCase()

    class ResetLink : UseCase()

    class ResetSharpness : UseCase()

    class ResetWriteAccess : UseCase()

    class ResetZoom : UseCase()

    class Resume : UseCase()

    class ResumeAll : UseCase()

    class ResumeAllJobs : UseCase()

    class RevokeWrite : UseCase()

    class Rewind : UseCase()

    class Rotate : UseCase()

    class RotateLeft : UseCase()

    class RotateLeftClicked : UseCase()

    class RotateRight : UseCase()

    class RotateRightClicked : UseCase()

    class Save : UseCase()

    class SaveAnnotations : UseCase()

    class SaveLocationChangeCanceled : UseCase()

    class SaveLocationChanged : UseCase()

    class SaveSettings : UseCase()

    class Scan : UseCase()

    class ScanToFile : UseCase()

    class ScrollToEnd : UseCase()

    class ScrollToStart : UseCase()

    class Search : UseCase()

    class SearchClosed : UseCase()

    class SearchSelected : UseCase()

    class SecondaryAction : UseCase()

    class SecureDisabled : UseCase()

    class SecureEnabled : UseCase()

    class Select : UseCase()

    class SelectAll : UseCase()

    class SelectMode : UseCase()

    class SelectModeDisabled : UseCase()

    class SelectModeEnabled : UseCase()

    class SelectModeLongPress : UseCase()

    class SelectNext : UseCase()

    class SelectPrevious : UseCase()

    class SelectUploadFolders : UseCase()

    class SelectUploadFoldersCancel : UseCase()

    class SelectUploadFoldersConfirm : UseCase()

    class Selection : UseCase()

    class SelectionCleared : UseCase()

    class SendClicked : UseCase()

    class SendEmail : UseCase()

    class SendErrorDataOff : UseCase()

    class SendErrorDataOn : UseCase()

    class SendFeedbackClicked : UseCase()

    class SendUsageDataOff : UseCase()

    class SendUsageDataOn : UseCase()

    class SettingsSelected : UseCase()

    /**
     * Share and Upload each exist both here and in ScreenState. The names collide only as text,
     * because the classes have unrelated parents.
     */
    class Share : UseCase()

    class ShareClicked : UseCase()

    class ShareSelection : UseCase()

    class ShareSettings : UseCase()

    class SharedSelected : UseCase()

    class ShowColorPicker : UseCase()

    class ShowError : UseCase()

    class ShowFileTypeOff : UseCase()

    class ShowFileTypeOn : UseCase()

    class ShowGrid : UseCase()

    class ShowPageNumber : UseCase()

    class ShowPasswordOff : UseCase()

    class ShowPasswordOn : UseCase()

    class ShowPicker : UseCase()

    class ShowPlaceholder : UseCase()

    class ShowPreviewOff : UseCase()

    class ShowPreviewOn : UseCase()

    class ShowProgress : UseCase()

    class ShowResults : UseCase()

    class ShowSystemFolderOff : UseCase()

    class ShowSystemFolderOn : UseCase()

    class ShowToolPicker : UseCase()

    class ShowToolbar : UseCase()

    class ShuffleOff : UseCase()

    class ShuffleOn : UseCase()

    class Skipped : UseCase()

    class Slideshow : UseCase()

    class SlideshowClicked : UseCase()

    class SlideshowStart : UseCase()

    class SlideshowStarted : UseCase()

    class SlideshowStop : UseCase()

    class SocialShare : UseCase()

    class SocialShareClicked : UseCase()

    class Sort : UseCase()

    class SortByDate : UseCase()

    class SortByName : UseCase()

    class SortBySize : UseCase()

    class SortByType : UseCase()

    class Start : UseCase()

    class StartBackup : UseCase()

    class StartRestore : UseCase()

    class StatisticsDisabled : UseCase()

    class StatisticsEnabled : UseCase()

    class Stop : UseCase()

    class StopSlideshow : UseCase()

    class StopSlideshowClicked : UseCase()

    class Swipe : UseCase()

    class SwipeBack : UseCase()

    class SwipeNext : UseCase()

    class Swiped : UseCase()

    class SwitchDisabled : UseCase()

    class SwitchEnabled : UseCase()

    class SyncFilesEnabled : UseCase()

    class SyncFoldersDisabled : UseCase()

    class SyncPhotosDisabled : UseCase()

    class SyncPhotosEnabled : UseCase()

    class SyncSettingsStarted : UseCase()

    class SyncSettingsStopped : UseCase()

    class SyncTimeDisabled : UseCase()

    class SyncTimeEnabled : UseCase()

    class TakePicture : UseCase()

    class ThemeClicked : UseCase()

    class ThumbnailAction : UseCase()

    class TimerGranularityChange : UseCase()

    class ToggleUpdate : UseCase()

    class ToggleUsername : UseCase()

    class ToolbarEvent : UseCase()

    class TrackingDisabled : UseCase()

    class TrackingEnabled : UseCase()

    class TrashSelected : UseCase()

    class UiModeDark : UseCase()

    class UiModeLight : UseCase()

    class UiModeSettings : UseCase()

    class UiModeSystemDefault : UseCase()

    class UndoAnnotation : UseCase()

    class UndoLastEdit : UseCase()

    /**
     * UnknownAction has no special handling: it resolves its parameters through the same providers
     * as any other variant.
     */
    class UnknownAction : UseCase()

    class UnlockOrientation : UseCase()

    class Unpin : UseCase()

    class Unshare : UseCase()

    class UnshareConfirm : UseCase()

    class UnshareDelete : UseCase()

    class UpgradeEncryptionPlaceholder : UseCase()

    class Upload : UseCase()

    class UploadFiles : UseCase()

    class UploadFlagDisabled : UseCase()

    class UploadFlagEnabled : UseCase()

    class UploadFromCamera : UseCase()

    class UploadFromFile : UseCase()

    class UploadFromFolderOff : UseCase()

    class UploadFromFolderOn : UseCase()

    class UploadFromUri : UseCase()

    class UploadMode : UseCase()

    class UploadModeAll : UseCase()

    class UploadModeWifiOnly : UseCase()

    class UploadSettingsMenuOpened : UseCase()

    class UploadUri : UseCase()

    class UploadVideoOff : UseCase()

    class UploadVideoOn : UseCase()

    class UploadWith : UseCase()

    class ValidityChanged : UseCase()

    class ValidityDays : UseCase()

    class VideosOff : UseCase()

    class VideosOn : UseCase()

    class ViewImage : UseCase()

    class Visit : UseCase()

    class WidgetAppOpenClicked : UseCase()

    class WidgetCreated : UseCase()

    class WidgetDisabled : UseCase()

    class WidgetEnabled : UseCase()

    class WidgetOpenApp : UseCase()

    class WidgetResumed : UseCase()

    class WidgetSearch : UseCase()

    class WidgetSearchClicked : UseCase()

    class WidgetShare : UseCase()

    class WidgetShareClicked : UseCase()

    class WidgetUpload : UseCase()

    class WidgetUploadClicked : UseCase()

    /**
     * Each Enabled and Disabled pair in this Wifi group is two classes, so the state lies only in
     * which class was instantiated.
     */
    class WifiAlshExportDisabled : UseCase()

    class WifiAlshExportEnabled : UseCase()

    class WifiAlshImportDisabled : UseCase()

    class WifiAlshImportEnabled : UseCase()

    class WifiAndMobile : UseCase()

    class WifiChikiSetupDisabled : UseCase()

    class WifiChikiSetupEnabled : UseCase()

    class WifiFacebookImportDisabled : UseCase()

    class WifiFacebookImportEnabled : UseCase()

    class WifiOnly : UseCase()

    class WifiWatermarkingDisabled : UseCase()

    class WifiWatermarkingEnabled : UseCase()

    class WifiXmirTransferDisabled : UseCase()

    class WifiXmirTransferEnabled : UseCase()

    class Yes : UseCase()

    class ZoomIn : UseCase()

    /**
     * This is the last variant. Because UseCase is not sealed, this list is not necessarily the
     * full set that a when expression must cover.
     */
    class ZoomOut : UseCase()
}
