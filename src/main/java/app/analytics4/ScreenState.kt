/*
 * Defines a closed family of screen-state objects whose only behaviour is resolving an Attributes
 * value through a provider held per instance. Each instance starts with its own AttributesFactory,
 * and setParamsProvider or withEnvironment swap it and return the same object, so calls can be
 * chained before resolveState is read. Equality and hashing come from the runtime class alone, so
 * the provider never affects comparisons. Every nested type is an empty subclass, numbered
 * variants first and named ones after, and none overrides resolveState.
 */
package app.analytics4

import provider.CategorySearchProvider
import query.attributes.Attributes
import query.attributes.AttributesFactory

/**
 * Resolves its attributes through a replaceable provider. Instances of the same subclass are equal.
 */
sealed class ScreenState {

    /**
     * Every construction of any variant evaluates this initialiser, so each instance owns a
     * separate AttributesFactory until a replacement is set. Replacing it on one instance leaves
     * other instances untouched, even ones that compare equal.
     */
    private var paramsProvider: CategorySearchProvider<Attributes> = AttributesFactory()

    /**
     * Asks the current provider on every call, with no caching here. A provider swapped in after
     * an earlier call is used from the next call on, and whatever get() returns or throws passes
     * straight through.
     */
    open fun resolveState(): Attributes {
        return paramsProvider.get()
    }

    /**
     * Mutates this instance in place and returns it typed as ScreenState, so a chain started on a
     * ScreenStateVariant01 loses the subclass type. When the provider is set twice in a chain, the
     * last call wins.
     */
    fun setParamsProvider(paramsProvider: CategorySearchProvider<Attributes>): ScreenState {
        this.paramsProvider = paramsProvider
        return this
    }

    /**
     * The name the event trackers use for setParamsProvider: attaches the environment's attributes.
     */
    fun withEnvironment(environment: CategorySearchProvider<Attributes>): ScreenState =
        setParamsProvider(environment)

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        // The null check has to come before other.javaClass, because javaClass only accepts a
        // non-null receiver. A null argument therefore yields false rather than an exception.
        if (other == null) {
            return false
        }

        // Matches on runtime classes only; the provider field plays no part, so differently
        // configured instances of a variant compare equal.
        return !(other.javaClass != javaClass)
    }

    /**
     * Hashes the Class object, so instances that are equal under equals share a hash. If two
     * Settings instances are added to a HashSet, the set keeps only the first one, together with
     * its provider.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * The numbered variants run from 01 to 66 with two-digit padding, so text order matches
     * numeric order. Each differs from the others only by its runtime class, and the runtime class
     * is all that equals and hashCode read.
     */
    class ScreenStateVariant01 : ScreenState()

    /**
     * ScreenStateVariant01() == ScreenStateVariant02() is false even when both hold the same
     * provider. Two ScreenStateVariant02 instances are equal whatever providers they hold.
     */
    class ScreenStateVariant02 : ScreenState()

    class ScreenStateVariant03 : ScreenState()

    class ScreenStateVariant04 : ScreenState()

    class ScreenStateVariant05 : ScreenState()

    class ScreenStateVariant06 : ScreenState()

    class ScreenStateVariant07 : ScreenState()

    class ScreenStateVariant08 : ScreenState()

    class ScreenStateVariant09 : ScreenState()

    class ScreenStateVariant10 : ScreenState()

    class ScreenStateVariant11 : ScreenState()

    class ScreenStateVariant12 : ScreenState()

    class ScreenStateVariant13 : ScreenState()

    class ScreenStateVariant14 : ScreenState()

    class ScreenStateVariant15 : ScreenState()

    class ScreenStateVariant16 : ScreenState()

    class ScreenStateVariant17 : ScreenState()

    class ScreenStateVariant18 : ScreenState()

    class ScreenStateVariant19 : ScreenState()

    class ScreenStateVariant20 : ScreenState()

    class ScreenStateVariant21 : ScreenState()

    class ScreenStateVariant22 : ScreenState()

    class ScreenStateVariant23 : ScreenState()

    class ScreenStateVariant24 : ScreenState()

    class ScreenStateVariant25 : ScreenState()

    class ScreenStateVariant26 : ScreenState()

    class ScreenStateVariant27 : ScreenState()

    class ScreenStateVariant28 : ScreenState()

    class ScreenStateVariant29 : ScreenState()

    class ScreenStateVariant30 : ScreenState()

    class ScreenStateVariant31 : ScreenState()

    class ScreenStateVariant32 : ScreenState()

    class ScreenStateVariant33 : ScreenState()

    class ScreenStateVariant34 : ScreenState()

    class ScreenStateVariant35 : ScreenState()

    class ScreenStateVariant36 : ScreenState()

    class ScreenStateVariant37 : ScreenState()

    class ScreenStateVariant38 : ScreenState()

    class ScreenStateVariant39 : ScreenState()

    class ScreenStateVariant40 : ScreenState()

    class ScreenStateVariant41 : ScreenState()

    class ScreenStateVariant42 : ScreenState()

    class ScreenStateVariant43 : ScreenState()

    class ScreenStateVariant44 : ScreenState()

    class ScreenStateVariant45 : ScreenState()

    class ScreenStateVariant46 : ScreenState()

    class ScreenStateVariant47 : ScreenState()

    class ScreenStateVariant48 : ScreenState()

    class ScreenStateVariant49 : ScreenState()

    class ScreenStateVariant50 : ScreenState()

    class ScreenStateVariant51 : ScreenState()

    class ScreenStateVariant52 : ScreenState()

    class ScreenStateVariant53 : ScreenState()

    class ScreenStateVariant54 : ScreenState()

    class ScreenStateVariant55 : ScreenState()

    class ScreenStateVariant56 : ScreenState()

    class ScreenStateVariant57 : ScreenState()

    class ScreenStateVariant58 : ScreenState()

    class ScreenStateVariant59 : ScreenState()

    class ScreenStateVariant60 : ScreenState()

    class ScreenStateVariant61 : ScreenState()

    class ScreenStateVariant62 : ScreenState()

    class ScreenStateVariant63 : ScreenState()

    class ScreenStateVariant64 : ScreenState()

    class ScreenStateVariant65 : ScreenState()

    /**
     * This is the last numbered variant. A new variant needs nothing beyond another empty
     * subclass, because equality and hashing need no per-class code.
     */
    class ScreenStateVariant66 : ScreenState()


    // The events the trackers send; each is told apart by its class name.

    class AcceptConsent : ScreenState()

    /**
     * Because ScreenState is sealed, a when expression over it can be exhaustive without an else
     * branch, but only by listing every one of these subclasses.
     */
    class AccountPanel : ScreenState()

    class AlphaLabelScreen : ScreenState()

    class ApryseViewer : ScreenState()

    class AutoUploadSettings : ScreenState()

    class Backup : ScreenState()

    class BackupIndicators : ScreenState()

    class BackupIntro : ScreenState()

    class BackupMain : ScreenState()

    class BackupRestore : ScreenState()

    class BackupSettings : ScreenState()

    class BackupUpgradeAccount : ScreenState()

    class CameraScreen : ScreenState()

    class CameraUpload : ScreenState()

    class CameraUploadInterstitialScreen : ScreenState()

    class CaptureScreen : ScreenState()

    class CategoryFilter : ScreenState()

    class CheckboxDialog : ScreenState()

    class CommonFiles : ScreenState()

    class CopyView : ScreenState()

    class CurrentUpload : ScreenState()

    class DateFilter : ScreenState()

    /**
     * Default and DefaultScreen are separate classes and never compare equal.
     */
    class Default : ScreenState()

    class DefaultScreen : ScreenState()

    class DenyConsent : ScreenState()

    class DeviceBackups : ScreenState()

    class EncryptedFolder : ScreenState()

    class EncryptionKey : ScreenState()

    class EncryptionKeyScanner : ScreenState()

    class Favorites : ScreenState()

    class FileList : ScreenState()

    class FileManager : ScreenState()

    class FileShare : ScreenState()

    class FileViewer : ScreenState()

    class Files : ScreenState()

    class FolderShare : ScreenState()

    class GardaroPreview : ScreenState()

    class HelpFeedback : ScreenState()

    /**
     * ScreenState.Information and UseCase.Information are unrelated classes under different
     * parents. A file that imports both nested names must qualify one of them, and the same
     * applies to Share, Upload and CameraUpload.
     */
    class Information : ScreenState()

    class Interstitial : ScreenState()

    class Intro1 : ScreenState()

    class Intro2 : ScreenState()

    class Intro3 : ScreenState()

    class Intro4 : ScreenState()

    class JobsScreen : ScreenState()

    class Login1 : ScreenState()

    class Login2 : ScreenState()

    class LoginScreen : ScreenState()

    class LogoutDialog : ScreenState()

    class MoveView : ScreenState()

    class MyFiles : ScreenState()

    class MyFilesAudioPlayer : ScreenState()

    class MyFilesFullscreen : ScreenState()

    class MyFilesVideoPlayer : ScreenState()

    class NavigationPanel : ScreenState()

    class NoLabelScreen : ScreenState()

    class NorreNor : ScreenState()

    class NotificationPermission : ScreenState()

    class NumericLabelScreen : ScreenState()

    class OnboardingIntro : ScreenState()

    class OnboardingPermissions : ScreenState()

    class OnboardingTracking : ScreenState()

    class OpenEditor : ScreenState()

    class OverwriteFile : ScreenState()

    class OverwritePinnedFile : ScreenState()

    class PasswordDialogScreen : ScreenState()

    class PinCode : ScreenState()

    class PinProtectSettings : ScreenState()

    class PinnedFiles : ScreenState()

    class Preopen : ScreenState()

    class PrivacyPolicyOverview : ScreenState()

    class ProfileScreen : ScreenState()

    class QrScanner : ScreenState()

    class ReadOnly : ScreenState()

    class RemoveDuplicateUploadFolder : ScreenState()

    class ReviewScreen : ScreenState()

    class RomanLabelScreen : ScreenState()

    class ScanCamera : ScreenState()

    class ScanCrop : ScreenState()

    class ScanFilter : ScreenState()

    class ScanGallery : ScreenState()

    class ScanRearrange : ScreenState()

    class ScanSave : ScreenState()

    class SearchContextMenu : ScreenState()

    class SearchView : ScreenState()

    class Settings : ScreenState()

    class SettingsScreen : ScreenState()

    class Share : ScreenState()

    class ShareLinkEditScreen : ScreenState()

    class ShareList : ScreenState()

    class SharePassword : ScreenState()

    class ShareScreen : ScreenState()

    class ShareValidity : ScreenState()

    class SharedAudioPlayer : ScreenState()

    class SharedFiles : ScreenState()

    class SharedFullscreen : ScreenState()

    class SharedVideoPlayer : ScreenState()

    class SizeFilter : ScreenState()

    class SyncSettings : ScreenState()

    class TeamFolder : ScreenState()

    class ToolbarScreen : ScreenState()

    class UnsupportedView : ScreenState()

    class Upload : ScreenState()

    class UploadFolderList : ScreenState()

    class UploadSettings : ScreenState()

    class Widget : ScreenState()

    class WidgetScreen : ScreenState()

    class FileTypeSelectedScreen : ScreenState()

    /**
     * Builder is one more empty variant with no members of its own. Like the others, it is
     * configured only through the inherited setters.
     */
    class Builder : ScreenState()
}
