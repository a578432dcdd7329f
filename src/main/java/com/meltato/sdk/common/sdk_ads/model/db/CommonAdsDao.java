/*
 * Room data-access interface over six tables of cached ad settings and user billing records: open,
 * full, banner, rewarded, other and user billing. Each table gets inserts that overwrite
 * conflicting rows, a whole-table read and a delete that empties it. Banner, rewarded and billing
 * rows can also be fetched by a single column. Room generates the implementation, and its calls
 * run synchronously on the calling thread.
 */
package com.meltato.sdk.common.sdk_ads.model.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CommonAdsDao {
    // Insert data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOpen(@NotNull OpenAdsDetails openAdsDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllOpen(@NotNull List<OpenAdsDetails> openAdsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFull(@NotNull FullAdsDto fullAdsDto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllFull(@NotNull List<FullAdsDto> fullAdsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBanner(@NotNull BannerAdsDto bannerAdsDto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllBanner(@NotNull List<BannerAdsDto> bannerAdsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRewarded(@NotNull RewardedAdsDetails rewardedAdsDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRewarded(@NotNull List<RewardedAdsDetails> rewardedAdsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOther(@NotNull OtherAdsDto otherAdsDto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllOther(@NotNull List<OtherAdsDto> otherAdsList);

    /**
     * Billing records have only this list form, so a single record is saved by passing a
     * one-element list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllUserBilling(@NotNull List<UserBillingDetail> userBillingList);


    // Select data
    @Query("SELECT * FROM open_ads_dto")
    @Nullable
    OpenAdsDetails getOpenDto();

    /**
     * Runs the same query as getOpenDto and, because it is declared with a single-object return,
     * likewise yields at most one row rather than a list.
     */
    @Query("SELECT * FROM open_ads_dto")
    @Nullable
    OpenAdsDetails getAllOpen();

    @Query("SELECT * FROM full_ads_dto")
    @Nullable
    FullAdsDto getFullDto();

    @Query("SELECT * FROM full_ads_dto")
    @Nullable
    List<FullAdsDto> getAllFull();

    /**
     * If several rows share the screen name, only the first row SQLite returns is mapped; no match
     * gives null.
     */
    @Query("SELECT * FROM banner_ads_dto WHERE screenName = :screenName")
    @Nullable
    BannerAdsDto getBannerDto(@NotNull String screenName);

    /**
     * List queries give an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM banner_ads_dto")
    @Nullable
    List<BannerAdsDto> getAllBanner();

    @Query("SELECT * FROM rewarded_ads_dto WHERE screenName = :screenName")
    @Nullable
    RewardedAdsDetails getRewardedDto(@NotNull String screenName);

    @Query("SELECT * FROM rewarded_ads_dto")
    @Nullable
    List<RewardedAdsDetails> getAllRewarded();

    @Query("SELECT * FROM other_ads_dto")
    @Nullable
    OtherAdsDto getOtherDto();

    @Query("SELECT * FROM other_ads_dto")
    @Nullable
    List<OtherAdsDto> getAllOther();

    @Query("SELECT * FROM user_billing_ads_dto WHERE orderId = :orderId")
    @Nullable
    UserBillingDetail getUserBillingDto(@NotNull String orderId);

    @Query("SELECT * FROM user_billing_ads_dto")
    @Nullable
    List<UserBillingDetail> getAllUserBilling();

    // Delete data
    @Query("DELETE FROM open_ads_dto")
    void deleteAllOpen();

    @Query("DELETE FROM full_ads_dto")
    void deleteAllFull();

    @Query("DELETE FROM banner_ads_dto")
    void deleteAllBanner();

    @Query("DELETE FROM rewarded_ads_dto")
    void deleteAllRewarded();

    @Query("DELETE FROM other_ads_dto")
    void deleteAllOther();

    @Query("DELETE FROM user_billing_ads_dto")
    void deleteAllUserBilling();
}
